package com.cydalio.khmerdaily.model.bean;

/**
 * Coins for a share.
 */
public class ShareClickResult {
}
