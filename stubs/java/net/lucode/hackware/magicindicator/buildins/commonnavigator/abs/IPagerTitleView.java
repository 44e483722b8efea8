/**
 * Stand-in for the MagicIndicator library's IPagerTitleView: a tab title the navigator tells when
 * it becomes the selected one or stops being it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * The library's interface also has onEnter and onLeave.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
