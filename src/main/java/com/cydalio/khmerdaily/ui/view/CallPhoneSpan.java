/*
 * A ClickableSpan that holds one phone number; clicking it opens a CallPhoneDialog for that
 * number, built from the clicked view's context.
 */
package com.cydalio.khmerdaily.ui.view;

import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;

import com.cydalio.khmerdaily.ui.dialog.CallPhoneDialog;

/**
 * 可点击的电话号码：点击后弹出拨号确认框
 */
public class CallPhoneSpan extends ClickableSpan {

    /**
     * Must not be null, because onClick calls replace on it.
     */
    private String mPhone;

    public CallPhoneSpan(String phone) {
        mPhone = phone;
    }

    @Override
    public void onClick(@NonNull View widget) {
        CallPhoneDialog dialog = new CallPhoneDialog(widget.getContext());
        // "+855 012345678" -> "+855012345678"
        dialog.setPhoneNum(mPhone.replace(" ", ""));
        dialog.show();
    }
}
