package com.cydalio.khmerdaily.net.bean.income;

/**
 * Income totals.
 */
public class ResIncomeCount {
}
