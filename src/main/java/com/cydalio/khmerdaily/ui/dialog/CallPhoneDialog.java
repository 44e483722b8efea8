/*
 * Shows a phone number with call and cancel buttons. Call opens the dialer with the number filled
 * in and then closes the dialog; cancel only closes it. setPhoneNum sets both the label and the
 * number that call will use.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;

/**
 * 拨打电话对话框：shows the number at the bottom of the screen; "call" opens the dialer with it.
 */
public class CallPhoneDialog extends BaseDialog {

    private String mPhoneNum;
    private TextView mTvPhone;

    public CallPhoneDialog(Context context) {
        super(context, true);
        setContentView(R.layout.dialog_call_phone);
        mTvPhone = getView().findViewById(R.id.tv_phone_num);
        getView().findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the dialer; the user still has to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNum));
                // Needed because getContext() may not be an Activity, and starting an activity
                // from another kind of context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                dismiss();
            }
        });
        getView().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Must be called before call is tapped; until then mPhoneNum is null and the URI becomes
     * "tel:null".
     */
    public void setPhoneNum(String phoneNum) {
        mPhoneNum = phoneNum;
        mTvPhone.setText(phoneNum);
    }
}
