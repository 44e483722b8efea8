/*
 * Gives an EditText focus and asks for the soft keyboard.
 */
package com.cydalio.khmerdaily.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 系统相关工具
 */
public class SystemUtils {

    /**
     * 弹出键盘: focuses the field and opens the soft keyboard once the field is on screen.
     */
    public static void showInput(final EditText editText, final Activity activity) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Deferred to the view's message queue, so the keyboard is asked for after the field has
        // focus and is laid out.
        editText.post(new Runnable() {
            @Override
            public void run() {
                // SHOW_IMPLICIT marks the request as not explicitly made by the user, so the
                // system may close the keyboard on its own.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
}
