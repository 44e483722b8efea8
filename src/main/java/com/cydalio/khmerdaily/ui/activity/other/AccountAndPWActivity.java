/*
 * Shows the signed-in user's bound phone number and offers two rows: one opens phone binding and
 * the other opens the find-back-password page as a password change. The number is read again in
 * onResume, so it is current after returning from binding. The upload hooks of the base class are
 * answered with empty values.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.activity.user.BindPhoneActivity;
import com.cydalio.khmerdaily.ui.activity.user.FindBackPWActivity;

import java.util.HashMap;

/**
 * 账号与密码：显示绑定的手机号（点击去绑定/换绑），修改密码走找回密码页
 */
public class AccountAndPWActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView tv_bind_phone;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountAndPWActivity.class));
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_account_pw_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setBackText("");
        setTitle("账号与密码");
        tv_bind_phone = (TextView) findViewById(R.id.tv_bind_phone);
        findViewById(R.id.ll_bind_phone).setOnClickListener(this);
        findViewById(R.id.ll_alter_pw).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserBean userBean = getUserBean();
        // With no user or no mobile, the label keeps whatever text it already had.
        if (userBean != null && !TextUtils.isEmpty(userBean.getMobile())) {
            tv_bind_phone.setText(userBean.getMobile());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bind_phone:
                BindPhoneActivity.toActivity(this);
                break;
            case R.id.ll_alter_pw:
                // Password change reuses FindBackPWActivity and passes the page title through the
                // title extra.
                startActivity(new Intent(this, FindBackPWActivity.class).putExtra("title", "修改密码"));
                break;
        }
    }

    /**
     * These are base-class hooks; this screen returns null parameters, a null upload callback and
     * mode 0.
     */
    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }
}
