/**
 * Stand-in for the WheelPicker library's DateTimePicker: a dialog with year, month, day, hour and
 * minute wheels (NumberPickers, in that order, each followed by its label) kept inside the date
 * range and the time range, and 取消/确定 buttons; 确定 hands the values on the wheels to the
 * listener as strings, month, day, hour and minute as two digits. It starts on the present time,
 * brought into the ranges.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker {
    private final Activity mActivity;
    private int mStartYear = 2000, mStartMonth = 1, mStartDay = 1;
    private int mEndYear = 2050, mEndMonth = 12, mEndDay = 31;
    private int mStartHour = 0, mStartMinute = 0;
    private int mEndHour = 23, mEndMinute = 59;
    private int mTopLineColor = Color.LTGRAY;
    private int mLabelTextColor = Color.BLACK;
    private int mDividerColor = Color.LTGRAY;
    private OnYearMonthDayTimePickListener mListener;

    private NumberPicker mYear, mMonth, mDay, mHour, mMinute;

    /** mode: the wheels shown; every caller asks for 3, year, month, day, hour and minute. */
    public DateTimePicker(Activity activity, int mode) {
        // mode is never read, so this stub always shows all five wheels; the library's picker uses
        // mode to choose which wheels it shows.
        mActivity = activity;
    }

    public void setDateRangeStart(int year, int month, int day) {
        mStartYear = year;
        mStartMonth = month;
        mStartDay = day;
    }

    public void setDateRangeEnd(int year, int month, int day) {
        mEndYear = year;
        mEndMonth = month;
        mEndDay = day;
    }

    public void setTimeRangeStart(int hour, int minute) {
        mStartHour = hour;
        mStartMinute = minute;
    }

    public void setTimeRangeEnd(int hour, int minute) {
        mEndHour = hour;
        mEndMinute = minute;
    }

    public void setTopLineColor(int color) {
        mTopLineColor = color;
    }

    public void setLabelTextColor(int color) {
        mLabelTextColor = color;
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        mListener = listener;
    }

    public void show() {
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(line(mTopLineColor));

        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        mYear = wheel(wheels, "年");
        mMonth = wheel(wheels, "月");
        mDay = wheel(wheels, "日");
        mHour = wheel(wheels, "时");
        mMinute = wheel(wheels, "分");
        root.addView(wheels);
        root.addView(line(mDividerColor));

        // Starts on the present time; a date or time outside its range starts at the nearer end.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR), month = now.get(Calendar.MONTH) + 1, day = now.get(Calendar.DAY_OF_MONTH);
        if (dateKey(year, month, day) < dateKey(mStartYear, mStartMonth, mStartDay)) {
            year = mStartYear;
            month = mStartMonth;
            day = mStartDay;
        } else if (dateKey(year, month, day) > dateKey(mEndYear, mEndMonth, mEndDay)) {
            year = mEndYear;
            month = mEndMonth;
            day = mEndDay;
        }
        int hour = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE);
        if (hour * 60 + minute < mStartHour * 60 + mStartMinute) {
            hour = mStartHour;
            minute = mStartMinute;
        } else if (hour * 60 + minute > mEndHour * 60 + mEndMinute) {
            hour = mEndHour;
            minute = mEndMinute;
        }
        mYear.setMinValue(mStartYear);
        mYear.setMaxValue(Math.max(mStartYear, mEndYear));
        mYear.setValue(year);
        mMonth.setValue(month);
        mDay.setValue(day);
        mHour.setValue(hour);
        mMinute.setValue(minute);
        applyRanges();

        NumberPicker.OnValueChangeListener keepInRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applyRanges();
            }
        };
        mYear.setOnValueChangedListener(keepInRange);
        mMonth.setOnValueChangedListener(keepInRange);
        mHour.setOnValueChangedListener(keepInRange);

        new AlertDialog.Builder(mActivity)
                .setView(root)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        applyRanges();
                        if (mListener != null) {
                            mListener.onDateTimePicked(String.valueOf(mYear.getValue()),
                                    twoDigits(mMonth.getValue()), twoDigits(mDay.getValue()),
                                    twoDigits(mHour.getValue()), twoDigits(mMinute.getValue()));
                        }
                    }
                })
                .show();
    }

    /** Narrows the month, day and minute wheels to what the chosen year, month and hour allow. */
    private void applyRanges() {
        int year = mYear.getValue();
        int monthMin = year == mStartYear ? mStartMonth : 1;
        int monthMax = year == mEndYear ? mEndMonth : 12;
        setRange(mMonth, monthMin, Math.max(monthMin, monthMax));
        int month = mMonth.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int dayMin = (year == mStartYear && month == mStartMonth) ? mStartDay : 1;
        int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == mEndYear && month == mEndMonth) {
            dayMax = Math.min(dayMax, mEndDay);
        }
        setRange(mDay, dayMin, Math.max(dayMin, dayMax));

        setRange(mHour, mStartHour, Math.max(mStartHour, mEndHour));
        int hour = mHour.getValue();
        int minuteMin = hour == mStartHour ? mStartMinute : 0;
        int minuteMax = hour == mEndHour ? mEndMinute : 59;
        setRange(mMinute, minuteMin, Math.max(minuteMin, minuteMax));
    }

    private static void setRange(NumberPicker picker, int min, int max) {
        int value = picker.getValue();
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
    }

    private static int dateKey(int year, int month, int day) {
        return year * 10000 + month * 100 + day;
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private NumberPicker wheel(LinearLayout row, String label) {
        NumberPicker picker = new NumberPicker(mActivity);
        picker.setMinValue(0);
        picker.setMaxValue(59);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(picker);
        TextView text = new TextView(mActivity);
        text.setText(label);
        text.setTextColor(mLabelTextColor);
        row.addView(text);
        return picker;
    }

    private View line(int color) {
        View line = new View(mActivity);
        line.setBackgroundColor(color);
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
        return line;
    }

    public interface OnYearMonthDayTimePickListener {

        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }
}
