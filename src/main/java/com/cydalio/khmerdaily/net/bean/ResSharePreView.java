package com.cydalio.khmerdaily.net.bean;

/**
 * Share preview of an article.
 */
public class ResSharePreView {
}
