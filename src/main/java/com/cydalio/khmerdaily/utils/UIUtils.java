/*
 * Converts between dp and pixels, shows toasts and one-button message dialogs, and rate-limits
 * withdrawal taps with one static timestamp shared by the whole process.
 */
package com.cydalio.khmerdaily.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Sizes, toasts and the small message dialogs of the app.
 */
public class UIUtils {

    /**
     * Least time between two withdrawal requests.
     */
    private static final long TX_CLICK_INTERVAL = 1000;
    /**
     * Time of the last allowed withdrawal tap, from elapsedRealtime, which clock changes do not
     * move; 0 before the first tap.
     */
    private static long sLastTxClick;

    public static int dip2px(Context context, float dp) {
        // Rounds to nearest: 10 dp at density 2.75 is 27.5 + 0.5, so 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // The reverse, also rounded: 28 px at density 2.75 is 10.18 + 0.5, so 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void toast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * True when the last withdrawal tap was long enough ago for the request to go ahead; a quick
     * second tap gives false.
     */
    public static boolean isFastTXClick() {
        long now = SystemClock.elapsedRealtime();
        // A refused tap does not move the timestamp. Taps at 5000, 5600 and 6100 ms give true,
        // false and true, since 6100 is measured from 5000.
        if (sLastTxClick != 0 && now - sLastTxClick < TX_CLICK_INTERVAL) {
            return false;
        }
        sLastTxClick = now;
        return true;
    }

    /**
     * A message with one button that closes it.
     */
    public static void showDialog(Context context, String msg) {
        show(context, null, msg);
    }

    /**
     * The reward of an opened box (type 1: the daily sign-in).
     */
    public static void showOpenBox(Context context, String money, int type) {
        // money is inserted as given, with no formatting.
        show(context, type == 1 ? "签到成功" : "开箱成功", "恭喜获得 " + money + " 金币");
    }

    /**
     * The red bag of a new user.
     */
    public static void showNewerRedBag(Context context, String totalPrice) {
        show(context, "新人红包", "恭喜获得新人红包 " + totalPrice + " 元");
    }

    private static void show(Context context, String title, String msg) {
        try {
            // A null title shows a dialog with no title, and the button's null listener just
            // closes the dialog.
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("知道了", null)
                    .show();
        } catch (WindowManager.BadTokenException e) {
            // a context with no window (e.g. an activity's base context) cannot show a dialog
            toast(context, msg);
        }
    }
}
