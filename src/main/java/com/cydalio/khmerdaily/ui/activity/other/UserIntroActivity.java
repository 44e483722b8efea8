/*
 * Lets the user edit one introduction text: either their own, or, when a CoceralBean arrives in
 * the "shanghui" extra, that bean's content. initData picks the mode, keeps the starting text in
 * priIntro and shows it in the EditText. Clicking the right-side option checks for a change and,
 * only if there is one, sends the text through ApiAlterUserInfo via HttpManager while a progress
 * dialog shows. A user-mode save updates the local user with updateUser and keeps the screen open,
 * while a bean-mode save returns the text as a result and finishes. Whether mCoceralBean is null
 * serves as the mode flag for every later step.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.user.ApiAlterUserInfo;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class UserIntroActivity extends BaseTitleActivity {

    /**
     * Placeholder that getString returns for null or empty input.
     */
    public static final String UNDEFINE_STR = "未填写";

    @BindView(R.id.edit_user_intro)
    EditText intro;

    private UserBean mUserBean;
    private CoceralBean mCoceralBean;

    private String priIntro; //暂存商会介绍

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        super.initView(rootView, savedInstanceState);
        setStatusBarImmersive(rootView);
        setTitle("简介");
        setRightTextColor(0xFFFF2A00);
        setRightText("完成");
        setBackText("");

    }

    /**
     *  从Intent获取信息
     */
    @Override
    protected void initData() {
        super.initData();

        // A missing extra leaves mCoceralBean null, which selects user mode both here and in
        // onClickFinish.
        mCoceralBean = (CoceralBean) getIntent().getSerializableExtra("shanghui");

        if(mCoceralBean == null){
            // 是 个人简介
            mUserBean =  getUserBean();
            // A null user and a null introduction both become an empty string, so the editor never
            // receives null.
            if(mUserBean!=null && mUserBean.getIntroduction() != null){
                priIntro = mUserBean.getIntroduction();
            }else {
                priIntro = "";
            }
        }else {
            // 是 商会介绍
            priIntro = Html.fromHtml(mCoceralBean.getContent()).toString();
        }
        /**
         *  更新UI
         */
        updateUI();
    }



    /**
     * Overloads Activity.getString(int): returns s unchanged unless it is null or empty, in which
     * case UNDEFINE_STR comes back.
     */
    public String getString(String s){
        if(TextUtils.isEmpty(s)){
            return UNDEFINE_STR;
        }else {
            return s;
        }
    }


    /**
     * 更新UI
     */
    private void updateUI() {

        intro.setText(priIntro);

    }


    /**
     * 点击完成
     */
    @OnClick(R.id.tv_right_option)
    public void onClickFinish() {

        if(mCoceralBean == null){
            // Unchanged text sends nothing and only shows a toast; the dialog opened next is
            // dismissed in both callbacks.
            if(isAlter()){
                showDialog();
                HashMap<String, Object> map = new HashMap<>();
                // User mode sends the text under "introduction" with the member id, while bean
                // mode below sends it as "content" with the bean id through the same API class.
                map.put("introduction", intro.getText().toString());
                map.put("memberId", getUserBean().getMemberId());
                ApiAlterUserInfo apiAlterUserInfo = new ApiAlterUserInfo(new HttpOnNextListener<ResEmpty>() {
                    @Override
                    public void onNext(ResEmpty resEmpty) {

                        dismissDialog();
                        toast("保存成功！");
                        // The local user copy gets the text read from the editor when the response
                        // arrives and is passed to updateUser; the activity stays open.
                        UserBean user = getUserBean();
                        user.setIntroduction(intro.getText().toString());
                        updateUser(user);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the entered text stays in the editor so the user can try
                        // again.
                        super.onError(e);
                        toast("修改失败！");
                        dismissDialog();
                    }


                }, this, map);
                HttpManager.getInstance().doHttpDeal(apiAlterUserInfo);
            }else{
                toast("请修改简介内容");
            }
        }else {
            if(isAlterForShanghui()){
                showDialog();
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", mCoceralBean.getId());
                map.put("content", intro.getText().toString());
                ApiAlterUserInfo apiAlterUserInfo = new ApiAlterUserInfo(new HttpOnNextListener<ResEmpty>() {
                    @Override
                    public void onNext(ResEmpty resEmpty) {

                        dismissDialog();
                        toast("保存成功！");
                        Intent intent = new Intent();
                        intent.putExtra("data", intro.getText().toString());
                        // The caller reads the new text from the "data" extra.
                        setResult(RESULT_OK, intent);
                        // The screen closes only after a successful save; errors leave it open.
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast("修改失败！");
                        dismissDialog();
                    }


                }, this, map);
                HttpManager.getInstance().doHttpDeal(apiAlterUserInfo);
            }else{
                toast("请修改简介内容");
            }
        }


    }

    /**
     * Compares the editor text with the current user's introduction; if that introduction is null,
     * any non-empty text counts as a change, so "" against null gives false and "abc" gives true.
     */
    public boolean isAlter(){
        UserBean user = getUserBean();
        if(intro.getText().toString() != null && user.getIntroduction() != null){
            return !intro.getText().toString().equals(user.getIntroduction());
        }else {
            return !intro.getText().toString().equals("");
        }
    }

    /**
     * Compares against priIntro, the plain text shown at start, so retyping the same words counts
     * as unchanged.
     */
    public boolean isAlterForShanghui(){
        return !intro.getText().toString().equals(priIntro);
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_user_intro;
    }

    /**
     * The upload hooks of the base hierarchy return null, mode 0 and no callback; this screen
     * starts no upload itself.
     */
    @Override
    protected HashMap setParam() {
        return null;
    }

    @Override
    protected int setUploadMode() {
        return 0;
    }

    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return null;
    }


}
