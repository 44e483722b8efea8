/**
 * Stand-in for the MagicIndicator library's IPagerIndicator: the mark the navigator draws under the
 * selected title.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * Unlike the library, the indicator gets the title view, not position data or scroll offsets.
 */
public interface IPagerIndicator {

    /** The title view of the selected page (null when there is none). */
    void onPageSelected(int position, View selectedTitle);
}
