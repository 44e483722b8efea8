package com.cydalio.khmerdaily.net.bean;

/**
 * Reply with no body of interest.
 */
public class ResEmpty {
}
