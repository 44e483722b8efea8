/*
 * Empty class with no fields or methods beyond those of Object.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.base;

public class BaseAdsAdapter {
}
