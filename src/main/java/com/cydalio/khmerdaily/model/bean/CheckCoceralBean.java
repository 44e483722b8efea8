package com.cydalio.khmerdaily.model.bean;

/**
 * Review state of a chamber (coceral) application.
 */
public class CheckCoceralBean {
}
