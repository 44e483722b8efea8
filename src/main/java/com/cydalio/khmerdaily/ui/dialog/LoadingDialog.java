/*
 * Shows dialog_loading in a dialog that a tap outside it can't close.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.content.Context;

import com.cydalio.khmerdaily.R;

/**
 * 加载中的对话框：a spinner with a short text, shown while a request runs.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        // Taps outside the dialog are ignored so it stays up until code dismisses it.
        setCanceledOnTouchOutside(false);
    }
}
