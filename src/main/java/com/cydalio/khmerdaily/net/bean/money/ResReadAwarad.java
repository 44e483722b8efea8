package com.cydalio.khmerdaily.net.bean.money;

/**
 * Reading award.
 */
public class ResReadAwarad {
}
