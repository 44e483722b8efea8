package com.cydalio.khmerdaily.net.bean;

/**
 * Share content of a news / video.
 */
public class ResRequestShare {
}
