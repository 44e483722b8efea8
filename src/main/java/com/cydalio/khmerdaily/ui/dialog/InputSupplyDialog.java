/*
 * A dialog for entering a phone number together with a dialing prefix and a location label. The
 * confirm button checks the number with ValidUtils.isMobileNO. It then hands the number and the
 * prefix, with "+" removed, to the optional listener, but it does not close the dialog. Tapping
 * the location label starts SelectLocationActivity. The prefix and the label change only through
 * setLocationCode and setLocationName, and cancel is the only control that dismisses the dialog.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.other.SelectLocationActivity;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.ValidUtils;

/**
 * 输入手机号的弹出Dialog
 */

public class InputSupplyDialog extends Dialog {
    /**
     * Optional; when it is null, a valid number is accepted but nothing receives it.
     */
    public OnDialogClickListener mOnDialogClickListener;
    TextView tv_selectLocation;
    TextView tv_phoneFront;

    public InputSupplyDialog (@NonNull Context context) {
        super(context);

        setContentView(R.layout.dialog_input_supply);
        // A local variable is enough here because only the confirm lambda reads it.
        EditText et_phoneNum = (EditText) findViewById(R.id.et_phoneNum);
        tv_phoneFront = (TextView) findViewById(R.id.tv_phoneFront);
        tv_selectLocation = (TextView) findViewById(R.id.tv_selectLocation);

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = et_phoneNum.getText().toString();

                // An invalid number shows a toast and returns, leaving the dialog open so the user
                // can correct it.
                if (!ValidUtils.isMobileNO(phoneNum)) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                } else {
                    if (mOnDialogClickListener != null) {
                        // The prefix is read from its label at the moment of confirming, so "+12"
                        // is passed as "12".
                        mOnDialogClickListener.onDialogClickSure(phoneNum, tv_phoneFront.getText().toString().replace("+", ""));
                    }
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener((view1) -> {
            InputSupplyDialog.this.dismiss();
        });

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            // Full width and wrap-content height, over a transparent background.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tv_selectLocation.setOnClickListener(view1 -> {
            // The context is cast to Activity, so building this dialog with a non-Activity context
            // throws ClassCastException when the label is tapped.
            SelectLocationActivity.start((Activity) context);
        });
    }
    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
    }

    public void setLocationCode(String code) {
        tv_phoneFront.setText(code);
    }

    public void setLocationName(String name) {
        tv_selectLocation.setText(name);
    }

    public interface OnDialogClickListener {
        void onDialogClickSure(String phoneNumber, String phonePrefix);
    }
}
