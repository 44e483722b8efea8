/*
 * Shows and edits the signed-in member's profile. On start it shows a progress dialog and requests
 * the member info. It stores the returned UserBean in mUserBean and in the application, then fills
 * the avatar, name, phone, company block and certification status from it. Taps on the rows open
 * the intro screen, the certification screen, a camera or gallery picker for the avatar, or an
 * input dialog for the nickname. The base upload class supplies the new avatar URL to
 * onUploadSuccessCallback, and a RESULT_OK return from certification fetches the info again.
 */
package com.cydalio.khmerdaily.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.ResUserBean;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.api.user.ApiAlterUserInfo;
import com.cydalio.khmerdaily.net.api.user.userInfo.ApiUserInfo;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseTitleActivity;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.dialog.CameraBottomDialog;
import com.cydalio.khmerdaily.ui.dialog.InputDialog;
import com.cydalio.khmerdaily.utils.CameraUtils;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class SettingActivity extends BaseTitleActivity implements BaseUploadPicActivity.OnUploadListener{
    @BindView(R.id.iv_icon_user)
    CircleImageView mIvIconUser;
    @BindView(R.id.ll_userinfo)
    LinearLayout mLlUserinfo;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.ll_company)
    LinearLayout company;
    /**
     * Null until the first fetch succeeds; the auth and nickname handlers return early while it is
     * null.
     */
    private UserBean mUserBean;
    @BindView(R.id.tv_companyName)
    TextView tv_companyName;
    @BindView(R.id.tv_companyAddress)
    TextView tv_companyAddress;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.img_yyzz)
    ImageView img_yyzz;
    @BindView(R.id.tv_acc)
    TextView tv_acc;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    /**
     * Request code passed to UserAuthActivity and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_AUTH = 25;
    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView( View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        setStatusBarImmersive(view);
        setBackText("");
        setTitle("基本信息");
    }

    /**
     * Returns this activity so the base upload flow reports the uploaded URL to
     * onUploadSuccessCallback.
     */
    @Override
    protected BaseUploadPicActivity.OnUploadListener setUploadCallback() {
        return this;
    }

    /**
     * Parameters for the base upload request; memberId is read through getUserBean rather than
     * mUserBean, which may still be null when this runs.
     */
    @Override
    protected HashMap setParam() {
        HashMap params = new HashMap();
        params.put("type", "1");
        params.put("memberId", getUserBean().getMemberId());
        return params;
    }

    @Override
    protected int setUploadMode() {
        return 20;
    }

    @Override
    protected void initData() {
        super.initData();
        // The dialog shown here is dismissed in both onNext and onError of fetchData.
        showDialog();
        fetchData();
    }

    /**
     * Loads member info through ApiUserInfo. On success it replaces mUserBean, passes it to the
     * application's updateUser and redraws the views; on error it only dismisses the dialog and
     * prints the stack trace, so the views keep what they showed before.
     */
    private void fetchData(){
        HttpOnNextListener listener = new HttpOnNextListener<ResUserBean>() {
            @Override public void onNext(ResUserBean o) {
                dismissDialog();
                mUserBean = o.memberInfo;
                getMyApplication().updateUser(mUserBean);
                refreshUI(mUserBean);
            }
            @Override
            public void onError(Throwable e) { dismissDialog(); ThrowableExtension.printStackTrace(e); }
        };
        ApiUserInfo apiUserInfo = new ApiUserInfo(listener,this);
        HttpManager.getInstance().doHttpDeal(apiUserInfo);
    }
    /**
     * The name falls back to the login account when memberName is empty. The phone text is set
     * only when getFilterPhone is non-empty, and the company block is visible only while enterment
     * is non-null.
     */
    private void refreshUI(UserBean userBean) {
        ImageUtils.loadImage(SettingActivity.this, userBean.getMemberIcon(), mIvIconUser, R.drawable.holder_portrait);
        if (!TextUtils.isEmpty(userBean.getMemberName())) {
            mTvNickName.setText(userBean.getMemberName());
        } else {
            mTvNickName.setText(userBean.getLoginAccount());
        }
        if (!TextUtils.isEmpty(userBean.getFilterPhone())) {
            tv_acc.setText(userBean.getFilterPhone());
        }
        if(userBean.enterment!=null){
            company.setVisibility(View.VISIBLE);
            tv_companyAddress.setText(userBean.enterment.registeredAddress);
            tv_companyName.setText(userBean.enterment.enterpriseName);
            ImageUtils.loadImage(SettingActivity.this, userBean.enterment.charterUrl, img_yyzz, R.drawable.bg_default_holder);
        }else{
            company.setVisibility(View.GONE);
        }
        if(userBean.certificate!=null) {
            // Maps certificate.state to one of three labels for 1, 2 and 3; any other value, such
            // as 0 or 4, gets the same label as a missing certificate.
            switch (userBean.certificate.state){
                case 1:
                    tv_status.setText("审核中");
                    break;
                case 2:
                    tv_status.setText( "已通过");
                    break;
                case 3:
                    tv_status.setText("已拒绝");
                    break;
                default:
                    tv_status.setText("未上传");
                    break;
            }
        }else{
            tv_status.setText("未上传");
        }
    }

    @OnClick(R.id.ll_userinfo)
    public void onClickUserInfo() {
        startActivity(new Intent(this, UserIntroActivity.class));
    }
    /**
     * Chooses how UserAuthActivity opens: with no certificate, or a state other than 1 or 2,
     * isPick is true; for states 1 and 2 it is false. Every branch uses REQUEST_CODE_AUTH so that
     * a RESULT_OK return triggers a refetch.
     */
    @OnClick(R.id.ll_auth)
    public void onClickUserAuth() {
        if(mUserBean==null)return;
        if(mUserBean.certificate==null) {
            startActivityForResult(new Intent(this, UserAuthActivity.class)
                    .putExtra("isPick", true), REQUEST_CODE_AUTH);
        }else {
            switch (mUserBean.certificate.state){
                case 1:
                case 2:
                    startActivityForResult(new Intent(this, UserAuthActivity.class)
                            .putExtra("isPick", false), REQUEST_CODE_AUTH);
                    break;
                default:
                    startActivityForResult(new Intent(this, UserAuthActivity.class)
                            .putExtra("isPick", true), REQUEST_CODE_AUTH);
                    break;
            }
        }
    }
    @OnClick(R.id.ll_head_icon)
    public void onClickUserIcon() {
        // The camera choice targets a fixed file in the external cache dir and hands the file
        // returned by CameraUtils.requestCamera to setFile; the gallery choice passes only
        // REQUEST_CODE_CHOOSE. Both request codes come from the base class.
        new CameraBottomDialog(this).setClick(new CameraBottomDialog.Click() {
            @Override
            public void clickCamera() {
                String cachePath = getExternalCacheDir().getAbsolutePath() + "/img_user_pic_.jpeg";
                setFile(CameraUtils.requestCamera(SettingActivity.this, cachePath, REQUEST_CODE_CAMERA));
            }

            @Override
            public void clickGallery() {
                CameraUtils.requestGallery(SettingActivity.this, REQUEST_CODE_CHOOSE);
            }
        }).show();
    }
    @OnClick(R.id.ll_alter_nickname)
    public void onClickAlterNickName() {
        // user info not loaded yet
        if (mUserBean == null) return;
        // Prefilled with the current name. An unchanged name only closes the dialog, an empty one
        // shows a toast, and any other value goes to doUpdateNickName.
        final InputDialog inputDialog = new InputDialog();
        inputDialog.show(this, mUserBean.getMemberName(),
                new InputDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClickSure(String trim) {
                        if (!TextUtils.isEmpty(trim)) {
                            //修改昵称
                            if (trim.equals(mUserBean.getMemberName())) {
                                inputDialog.dismiss();
                                return;
                            }
                            doUpdateNickName(trim, inputDialog);
                        } else {
                            //昵称不能为空
                            toast("昵称不能为空！！！");
                        }
                        inputDialog.dismiss();
                    }
                }, "修改昵称", "昵称");
    }
    /**
     * Sends memberName and memberId through ApiAlterUserInfo. On success it writes the new name
     * into the user from getUserBean, saves it with updateUser, updates the label, closes the
     * dialog and finishes the activity; on failure it calls the listener's default onError, shows
     * a toast and closes the dialog.
     */
    private void doUpdateNickName(final String trim, final InputDialog dialog) {

        final HashMap<String, Object> param = new HashMap<>();
        param.put("memberName", trim);
        param.put("memberId", getUserBean().getMemberId());
        ApiAlterUserInfo apiAlterUserInfo = new ApiAlterUserInfo(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                toast("保存成功！");
                UserBean userBean = getUserBean();
                userBean.setMemberName(trim);
                updateUser(userBean);
                mTvNickName.setText(trim);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("修改失败！");
                dialog.dismiss();
            }
        }, this, param);
        HttpManager.getInstance().doHttpDeal(apiAlterUserInfo);
    }
    /**
     * A RESULT_OK return from the certification screen refetches the member info. Other request
     * codes are left to the base class through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_AUTH) {
                fetchData();
            }
        }
    }
    @Override
    public void onUploadSuccessCallback(String uploadUrl) {
        // Falls back to the cached user when fetchData has not filled mUserBean.
        UserBean userBean = mUserBean != null ? mUserBean : getUserBean();
        // The new URL is written into the user, saved with updateUser and then loaded into the
        // avatar with the portrait placeholder.
        userBean.setMemberIcon(uploadUrl);
        updateUser(userBean);
        ImageUtils.loadImage(SettingActivity.this, userBean.getMemberIcon(), mIvIconUser, R.drawable.holder_portrait);
    }
}
