/*
 * Registered as a shadow with no methods, it only replaces Robolectric's TabHost and TabSpec
 * shadows, so calls run the framework's own code.
 */
package com.cydalio.khmerdaily;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadows put tab indicators on the TabHost instead of its TabWidget;
 * these empty shadows (robolectric.properties) let the platform's TabHost run as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
