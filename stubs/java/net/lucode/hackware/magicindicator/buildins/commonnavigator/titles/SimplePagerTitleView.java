/**
 * Stand-in for the MagicIndicator library's SimplePagerTitleView: a centred TextView shown in the
 * normal colour, or the selected colour while its page is selected.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends android.widget.TextView implements IPagerTitleView {
    protected int mNormalColor;
    protected int mSelectedColor;
    private boolean mSelected;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    /**
     * The library's setters only store the colour; these also repaint the text when the title's
     * state matches.
     */
    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        if (!mSelected) {
            setTextColor(normalColor);
        }
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        if (mSelected) {
            setTextColor(selectedColor);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelected = true;
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelected = false;
        setTextColor(mNormalColor);
    }
}
