package com.cydalio.khmerdaily.news;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost and its TabSpec run their own code in a test: Robolectric's ShadowTabHost keeps the
 * tabs and their indicators to itself, so the main screen's TabWidget would have no tab views.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
