package com.cydalio.khmerdaily.net.bean.news;

/**
 * Award of a share.
 */
public class ResAward {
}
