package com.cydalio.khmerdaily.net.bean;

/**
 * The official customer service.
 */
public class CustomerBean {
}
