/*
 * Shows the logged-in user's sex, birthday, region, mobile number and email, and lets all but the
 * mobile be edited. initData copies the stored values into the four working fields. Each editor
 * overwrites its field and label: a choice dialog, a date picker, the region screen (returning
 * through onActivityResult) and an input dialog. onClickSave sends the fields to the server. Only
 * when the server answers does the same UserBean take the new values and get stored through
 * updateUser, so a failed request leaves the local user unchanged.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.api.user.ApiAlterUserInfo;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.InputDialog;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 个人资料：性别、生日、地区、邮箱可改，手机号只显示；保存后提交到服务器并更新本地用户
 */
public class UserInfoActivity extends BaseTitleActivity {

    TextView mTvSex;
    LinearLayout mLlSex;
    TextView mTvBirthday;
    LinearLayout mLlBirthday;
    TextView mTvArea;
    LinearLayout mLlArea;
    TextView mTvPhoneNumber;
    LinearLayout mLlPhone;
    TextView mTvEmail;
    LinearLayout mLlEmail;

    /**
     * The choice dialog lists these in order, and the tapped index picks the stored value; which 0
     * stores 男.
     */
    private static final String[] SEX = {"男", "女"};

    /**
     * Working copies edited on this screen. They start from the stored user and are the values
     * onClickSave sends.
     */
    private String mSex;
    private String mBirthday;
    private String mCountry;
    private String mEmail;

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setBackText("");
        setTitle("个人资料");
    }

    @Override
    protected void initData() {
        super.initData();
        UserBean userBean = getUserBean();
        // With no logged-in user nothing is filled in, and the labels keep their layout text.
        if (userBean == null) {
            return;
        }
        mSex = userBean.getSex();
        mBirthday = userBean.getBirthday();
        mCountry = userBean.getCountry();
        mEmail = userBean.getEmail();
        showText(mTvSex, mSex);
        showText(mTvBirthday, mBirthday);
        showText(mTvArea, mCountry);
        showText(mTvPhoneNumber, userBean.getMobile());
        showText(mTvEmail, mEmail);
    }

    private void showText(TextView textView, String text) {
        // Empty values are skipped, so the label keeps its layout text rather than being blanked.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    public void onClickSex() {
        new AlertDialog.Builder(this)
                .setItems(SEX, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the field and the label change here; nothing is sent until save.
                        mSex = SEX[which];
                        mTvSex.setText(mSex);
                    }
                })
                .show();
    }

    public void onClickBirthday() {
        // The picker always opens on today's date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            // The picker passes a zero-based month, so year 1990, month 4, day 5 is stored as
            // 1990-05-05. Locale.US keeps the digits ASCII.
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // 注意：月份从0开始
                mBirthday = String.format(Locale.US, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                mTvBirthday.setText(mBirthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void onClickArea() {
        // The chosen region comes back through onActivityResult below.
        SelectLocationActivity.start(this);
    }

    public void onClickEmail() {
        final InputDialog inputDialog = new InputDialog();
        inputDialog.show(this, mEmail, new InputDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String trim) {
                // A blank entry leaves the current email in place; the dialog is dismissed either
                // way.
                if (!TextUtils.isEmpty(trim)) {
                    mEmail = trim;
                    mTvEmail.setText(trim);
                }
                inputDialog.dismiss();
            }
        }, "修改邮箱", "邮箱");
    }

    public void onClickSave() {
        // This same UserBean instance is captured by the success callback and updated there.
        final UserBean userBean = getUserBean();
        if (userBean == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The member id is always sent. The other fields are added only when non-empty, so an
        // unset field is left out of the request instead of being sent as an empty string.
        map.put(ApiAlterUserInfo.USERID, userBean.getMemberId());
        putIfSet(map, ApiAlterUserInfo.SEX, mSex);
        putIfSet(map, ApiAlterUserInfo.BITHDAY, mBirthday);
        putIfSet(map, ApiAlterUserInfo.COUNTRY, mCountry);
        putIfSet(map, ApiAlterUserInfo.EAMIL, mEmail);
        ApiAlterUserInfo apiAlterUserInfo = new ApiAlterUserInfo(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                // Runs only on a successful response. The local user receives the same working
                // values that were sent, is stored, and then the screen closes.
                toast("保存成功！");
                userBean.setSex(mSex);
                userBean.setBirthday(mBirthday);
                userBean.setCountry(mCountry);
                userBean.setEmail(mEmail);
                updateUser(userBean);
                finish();
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(apiAlterUserInfo);
    }

    private void putIfSet(HashMap<String, Object> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择地区返回
        if (requestCode == 101 && resultCode == 101 && data != null) {
            // Only a result where both the request and result codes are 101 and data is present
            // gets here. The "region" extra holds the chosen RegionBean, and only its name is kept
            // as the country.
            RegionBean regionBean = data.getParcelableExtra("region");
            mCountry = regionBean.getName();
            mTvArea.setText(mCountry);
        }
    }

    @Override
    protected HashMap setParam() {
        // This screen uploads no pictures, so the upload hooks return null and 0.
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
