/*
 * Builds a new Dialog on every show, with a title, a hint and a text field that can be filled in
 * already. Cancel closes it. Sure sends the trimmed text to the listener and leaves the dialog
 * open, so the caller closes it with dismiss.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;

/**
 * 输入对话框：a title, one text field and cancel/sure. Sure hands the trimmed text to the listener
 * and leaves the dialog open; the caller dismisses it.
 */
public class InputDialog {

    private Dialog mDialog;

    public interface OnDialogClickListener {
        void onDialogClickSure(String s);
    }

    public void show(Context context, String text, final OnDialogClickListener listener, String title, String hint) {
        // Each call makes a new dialog and replaces mDialog, so dismiss only reaches the latest
        // one.
        mDialog = new Dialog(context, R.style.inputDialog);
        View view = View.inflate(context, R.layout.dialog_input, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        final EditText etInput = view.findViewById(R.id.et_input);
        etInput.setHint(hint);
        // Prefilled text puts the cursor at its end; a null or empty text leaves the field blank
        // so the hint shows.
        if (!TextUtils.isEmpty(text)) {
            etInput.setText(text);
            etInput.setSelection(text.length());
        }
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // "  abc " arrives as "abc"; a field of only spaces arrives as "".
                    listener.onDialogClickSure(etInput.getText().toString().trim());
                }
            }
        });
        mDialog.setContentView(view);
        mDialog.show();
    }

    public void dismiss() {
        // Does nothing before show has been called or after the dialog has already closed.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
