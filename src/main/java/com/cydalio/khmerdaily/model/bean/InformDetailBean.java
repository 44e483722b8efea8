package com.cydalio.khmerdaily.model.bean;

/**
 * Detail of a notice (inform).
 */
public class InformDetailBean {
}
