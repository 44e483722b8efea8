package com.cydalio.khmerdaily.ui.fragment.video;

/**
 * The video tab of MainActivity (MainTab.VIDEO): the video home screen, NewVideoFragment.
 */
public class NewVideoLittleFragment extends NewVideoFragment {
}
