/*
 * Links a phone number. The user enters a number, asks for an SMS code, types the code and submits
 * both. A watcher on each input shows that field's clear icon only while it holds text. One click
 * handler dispatches on the view id. Requesting a code and binding both check the number with
 * ValidUtils.isMobileNO, and binding also rejects an empty code. A valid bind sends phone and
 * verify_code to the server and closes the screen on success. A copy button puts the text shown in
 * tv_wxNum on the clipboard.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.ApiSMSSend;
import com.cydalio.khmerdaily.net.api.user.userInfo.ApiBindPhoneNumber;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 绑定手机界面
 */

public class BindPhoneActivity extends BaseTitleActivity {
    @BindView(R.id.et_phoneNum)
    EditText et_phoneNum;
    @BindView(R.id.tv_getCode)
    TextView tv_getCode;
    @BindView(R.id.et_codeNum)
    EditText et_codeNum;
    @BindView(R.id.img_clearPhone)
    ImageView img_clearPhone;
    @BindView(R.id.img_clearCode)
    ImageView img_clearCode;
    @BindView(R.id.tv_wxNum)
    TextView tv_wxNum;

    /**
     * Plain launch with no extras and no result expected.
     */
    public static void toActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_bind_phone_layout;
    }

    @Override
    protected void initView(View inflateView, Bundle savedInstanceState) {
        StatusBarUtil.setColor(this, Color.BLACK);

        setTitle("绑定手机");
        setBackText("");


        et_phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the field's current text, which is the same as s. The clear icon appears
                // after the first character and hides again when the field is emptied.
                if (et_phoneNum.getText().length() > 0) {
                    img_clearPhone.setVisibility(View.VISIBLE);
                } else {
                    img_clearPhone.setVisibility(View.GONE);
                }
            }
        });

        et_codeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule for the code field: icon visible only while the code is not empty.
                if (et_codeNum.getText().length() > 0) {
                    img_clearCode.setVisibility(View.VISIBLE);
                } else {
                    img_clearCode.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * All five ids come through this one method, and the switch picks the action.
     */
    @OnClick({R.id.tv_getCode, R.id.tv_clickCopy, R.id.tv_bind, R.id.img_clearCode, R.id.img_clearPhone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                // Trimmed first, so leading or trailing spaces do not fail the number check.
                String phoneNum = et_phoneNum.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phoneNum)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                ApiSMSSend.defaultSend(BindPhoneActivity.this, tv_getCode, phoneNum, "3");
                break;
            case R.id.img_clearPhone:
                // Setting empty text fires the watcher above, which then hides this clear icon.
                et_phoneNum.setText("");
                break;
            case R.id.img_clearCode:
                // As with the phone field, clearing here makes the code watcher hide
                // img_clearCode.
                et_codeNum.setText("");
                break;
            case R.id.tv_clickCopy:
                // Copies whatever tv_wxNum shows as plain text under the label "Label", replacing
                // the current clipboard contents.
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("Label", tv_wxNum.getText().toString());
                cmb.setPrimaryClip(data);
                ToastUtil.show("复制成功");
                break;
            case R.id.tv_bind:
                // Reads and checks the number again, because it may have been edited after the
                // code was requested.
                phoneNum = et_phoneNum.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phoneNum)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                String codeNum = et_codeNum.getText().toString().trim();
                // TextUtils.isEmpty on the trimmed text also rejects input made only of spaces.
                if (TextUtils.isEmpty(codeNum)) {
                    toast("验证码不能为空!");
                    return;
                }
                // The keys "phone" and "verify_code" are the request field names the bind API
                // receives.
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", phoneNum);
                map.put("verify_code", codeNum);
                bindPhoneNumber(map);
                break;
        }
    }

    /**
     * On success a toast is shown and the screen closes. onError only passes to the default
     * handling, so after a failure the inputs are kept for another try.
     */
    private void bindPhoneNumber(HashMap<String, Object> map) {
        ApiBindPhoneNumber apiBindPhoneNumber = new ApiBindPhoneNumber(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                toast("绑定成功！");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this, map);

        HttpManager.getInstance().doHttpDeal(apiBindPhoneNumber);
    }

    /**
     * These three hooks are required by the base class. They return zero and null, and nothing in
     * this screen's code starts an upload.
     */
    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }
}
