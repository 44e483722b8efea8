/**
 * Stand-in for the WheelPicker library's SinglePicker: a dialog with one wheel (a NumberPicker
 * showing each item's toString()) and 取消/确定 buttons; 确定 hands the index and item on the wheel
 * to the OnItemPickListener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class SinglePicker<T> {
    private final Activity mActivity;
    private final List<T> mItems;
    private boolean mCanceledOnTouchOutside = true;
    private int mSelectedIndex;
    private boolean mCycleDisable;
    private OnItemPickListener<T> mListener;

    public SinglePicker(Activity activity, List<T> items) {
        mActivity = activity;
        mItems = new ArrayList<>(items);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** The item the wheel starts on. */
    public void setSelectedIndex(int index) {
        mSelectedIndex = index;
    }

    /** True stops the wheel from wrapping round from the last item to the first. */
    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mListener = listener;
    }

    public void show() {
        if (mItems.isEmpty()) {
            return;
        }
        final NumberPicker wheel = new NumberPicker(mActivity);
        String[] names = new String[mItems.size()];
        for (int i = 0; i < names.length; i++) {
            // Every item is shown by its toString() here; the library's picker shows an item that
            // is a WheelItem by its getName() instead.
            names[i] = String.valueOf(mItems.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(0, Math.min(mSelectedIndex, names.length - 1)));
        wheel.setWrapSelectorWheel(!mCycleDisable);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int index = wheel.getValue();
                        if (mListener != null) {
                            mListener.onItemPicked(index, mItems.get(index));
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        dialog.show();
    }

    public interface OnItemPickListener<T> {

        void onItemPicked(int index, T item);
    }
}
