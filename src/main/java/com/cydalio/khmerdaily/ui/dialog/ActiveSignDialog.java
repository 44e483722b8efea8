/*
 * Collects a name and a mobile number, checks them, and passes them together with the displayed
 * country code to a listener. setLocationCode and setLocationName let the caller change the code
 * and place text. The confirm handler reads the code text at click time, so the latest value set
 * is the one sent.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.other.SelectLocationActivity;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.ValidUtils;

public class ActiveSignDialog extends Dialog {
    /**
     * Set through setOnDialogClickListener. While it is null, valid input on confirm goes nowhere.
     */
    private ActiveSignDialog.OnDialogClickListener mOnDialogClickListener;
    TextView tv_phoneFront;
    TextView tv_selectLocation;

    public ActiveSignDialog(@NonNull final Context context) {
        super(context);
        setContentView(R.layout.dialog_active_sign);
        // These locals are captured by the confirm listener below, so they must stay effectively
        // final.
        EditText et_input_name=(EditText)findViewById(R.id.et_input_name);
        EditText et_input_phone=(EditText)findViewById(R.id.et_phoneNum);
        tv_phoneFront=(TextView)findViewById(R.id.tv_phoneFront);
        tv_selectLocation=(TextView)findViewById(R.id.tv_selectLocation);

        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name= et_input_name.getText().toString();
                String phone= et_input_phone.getText().toString();
                // The checks run in order and stop at the first failure with a toast: an empty
                // name first, then a number that ValidUtils.isMobileNO rejects. A successful
                // confirm does not dismiss the dialog in this handler.
                if(TextUtils.isEmpty(name)){
                    ToastUtil.show("请输入姓名");
                    return;
                }
                if(!ValidUtils.isMobileNO(phone)){
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                if(mOnDialogClickListener !=null){
                    // The plus sign is stripped from the code text, so "+12" reaches the listener
                    // as "12".
                    mOnDialogClickListener.onDialogClickSure(name,phone,tv_phoneFront.getText().toString().replace("+",""));
                }
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The cast requires the dialog to be built with an Activity context. With any other
        // context, a tap throws ClassCastException.
        tv_selectLocation.setOnClickListener((View view) -> {
            SelectLocationActivity.start((Activity)context);
        });
    }



    public void setOnDialogClickListener(ActiveSignDialog.OnDialogClickListener mOnDialogClickListener) {
        this.mOnDialogClickListener = mOnDialogClickListener;
    }

    public void setLocationCode(String code) {
        tv_phoneFront.setText(code);
    }

    public void setLocationName(String locationName) {
        tv_selectLocation.setText(locationName);
    }

    public interface OnDialogClickListener {
        void onDialogClickSure(String nickName,String phoneNumber,String CountryCode );
    }
}
