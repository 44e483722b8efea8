/*
 * Shows the user's profile tab, switching its header between a logged-out layout and a logged-in
 * layout that carries the user's name and icon. On creation the header is drawn from the user bean
 * held by the base activity. Each time the fragment resumes, a logged-in user's details are
 * fetched from the server again, and a logged-out user gets the logged-out layout. A successful
 * reply replaces the application-wide user and redraws the header; a non-network failure clears
 * that user and shows the logged-out layout. Taps on the header and menu icons are routed by view
 * id to other screens.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.ResUserBean;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.api.user.userInfo.ApiUserInfoMore;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.AccountSettingActivity;
import com.cydalio.khmerdaily.ui.activity.other.LoginActivity2;
import com.cydalio.khmerdaily.ui.activity.other.SettingActivity;
import com.cydalio.khmerdaily.ui.activity.user.AppInfoNoticeActivity;
import com.cydalio.khmerdaily.ui.activity.user.ManagerMessageListActivity;
import com.cydalio.khmerdaily.ui.activity.user.MemberUpdateActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyAttentionListActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyAuthenticationActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyMessageListActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyNoticeListActivity;
import com.cydalio.khmerdaily.ui.activity.user.TaskCenterActivity;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A simple {@link Fragment} subclass.
 */
public class UserFragment2 extends BaseFragment {
    /**
     * Header layout shown while no user is set; renderUI and updateText keep exactly one of
     * rl_unLogin and rl_login visible.
     */
    @BindView(R.id.rl_unLogin)
    RelativeLayout rl_unLogin;
    /**
     * Header layout shown for a logged-in user; tapping it opens the settings screen.
     */
    @BindView(R.id.rl_login)
    RelativeLayout rl_login;


    /**
     * Filled by UserFragment2_ViewBinding when the view is bound; of these views, only
     * img_userIcon and tv_userName are written by this class.
     */
    @BindView(R.id.img_userIcon)
    CircleImageView img_userIcon;
    @BindView(R.id.img_userVipTag)
    ImageView img_userVipTag;
    @BindView(R.id.tv_userName)
    TextView tv_userName;

    @BindView(R.id.img_user_sh)
    ImageView img_user_sh;

    @BindView(R.id.img_user_zc)
    ImageView img_user_zc;

    @BindView(R.id.img_user_qy)
    ImageView img_user_qy;
    @BindView(R.id.img_user_rz)
    ImageView img_user_rz;
    @BindView(R.id.tv_gerz)
    TextView tv_gerz;


    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public UserFragment2() {
        // Required empty public constructor
    }

    @Override
    protected View getContentView() {
        // Every id that UserFragment2_ViewBinding looks up must exist in this layout, or binding
        // fails.
        return inflatLayout(R.layout.fragment_user_v2);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // A null bean here gives the logged-out header until onResume runs.
        UserBean bean = getBaseActivity().getUserBean();
        renderUI(bean);
    }

    @Override
    public void onResume() {
        // This runs again when the login screen closes, which is what moves the header to the
        // logged-in layout after a login.
        super.onResume();
        if (isLogin()) {
            //获取用户个人信息
            getUserInfo();
        } else {
            renderUI(null);
        }
    }

    /**
     * The ids listed here must match the cases below; an id with no matching case falls to the
     * default branch and does nothing.
     */
    @OnClick({R.id.rl_unLogin, R.id.tv_userSetting, R.id.tv_myCollection, R.id.tv_myComments, R.id.tv_myZan, R.id.tv_myHistory,
            R.id.iv_icon_user_home, R.id.iv_icon_user_biographicalNotes, R.id.iv_icon_user_hyjj, R.id.iv_icon_user_myTask,
            R.id.iv_icon_user_myAuthentication, R.id.iv_icon_user_myMessage, R.id.iv_icon_user_myAttention, R.id.iv_icon_user_notice,
            R.id.rl_login, R.id.iv_icon_user_mySetting, R.id.iv_icon_user_feedback
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            // If the base activity reports no login, the login screen is opened; the success
            // callback takes no action here.
            case R.id.rl_unLogin: //点击登录头像
                ((BaseActivity) getActivity()).checkLoginForLogin(new BaseActivity.CheckLoginCallBack() {
                    @Override
                    public void loginSuccess() {

                    }

                    @Override
                    public void loginFailed() {
                        Intent intent = new Intent(getActivity(), LoginActivity2.class);
                        // REQUEST_LOGIN is passed to startActivityForResult; the header update
                        // still relies on onResume running after the login screen closes.
                        startActivityForResult(intent, BaseActivity.REQUEST_LOGIN);
                    }
                });
                break;
            case R.id.tv_userSetting:
                break;
            // The int picks the list ManagerMessageListActivity opens: 0 for comments, 1 for
            // likes, 2 for collections and 3 for history, as the cases in this switch use it.
            case R.id.tv_myCollection:
                //我的收藏
                ManagerMessageListActivity.start(getActivity(), 2);
                break;
            case R.id.tv_myComments:
                //我的评论
                ManagerMessageListActivity.start(getActivity(), 0); //跳转评论
                break;
            case R.id.tv_myZan:
                //我的赞
                ManagerMessageListActivity.start(getActivity(), 1);
                break;
            case R.id.tv_myHistory:
                //我的历史
                ManagerMessageListActivity.start(getActivity(), 3);
                break;
            //我的动态
            case R.id.iv_icon_user_home:
                break;
            //我的传记
            case R.id.iv_icon_user_biographicalNotes:
                break;
            //会员加速
            case R.id.iv_icon_user_hyjj:
                MemberUpdateActivity.start(getActivity());
                break;
            //我的任务
            case R.id.iv_icon_user_myTask:

                TaskCenterActivity.start(getActivity());

                break;
            //我的认证
            case R.id.iv_icon_user_myAuthentication:

                MyAuthenticationActivity.start(getActivity());

                break;
            //我的消息
            case R.id.iv_icon_user_myMessage:
                MyMessageListActivity.start(getActivity());
                break;
            //我的关注
            case R.id.iv_icon_user_myAttention:
                MyAttentionListActivity.start(getActivity());

                break;
            //我的通知
            case R.id.iv_icon_user_notice:
                MyNoticeListActivity.start(getActivity());
                break;
            // A tap on the logged-in header opens SettingActivity, not the account settings
            // reached through iv_icon_user_mySetting.
            case R.id.rl_login:
                //打开设置
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_icon_user_mySetting:
                AccountSettingActivity.start(getActivity());
                break;
            case R.id.iv_icon_user_feedback:
                AppInfoNoticeActivity.start(getActivity(), "0");
                break;
            default:
                break;
        }
    }


    /**
     * Builds the user-info request with a listener and passes it to HttpManager, which calls
     * onNext or onError later. The host activity must be an RxAppCompatActivity, or the cast
     * throws ClassCastException.
     */
    public void getUserInfo() {
        if (!isLogin()) {
            return;
        }
        ApiUserInfoMore apiUserInfo = new ApiUserInfoMore(new HttpOnNextListener<ResUserBean>() {
            @Override
            public void onNext(ResUserBean o) {
                // getActivity() returns null once the fragment is detached, so a reply arriving
                // after that is ignored.
                if (getActivity() == null) {
                    return;
                }
                // The application-wide user is replaced before the header is redrawn, so other
                // screens read the same member data shown here.
                MyApplication myApplication = ((MyApplication) (getActivity().getApplication()));
                myApplication.updateUser(o.memberInfo);
                updateText(o);
            }

            @Override
            public void onError(Throwable e) {
                // A request failure other than a network error clears the stored user and switches
                // the header to the logged-out layout; a network error keeps the stored login, and
                // a detached fragment does nothing.
                super.onError(e);
                if (e instanceof IOException || getActivity() == null) {
                    return;
                }
                MyApplication myApplication = ((MyApplication) (getActivity().getApplication()));
                myApplication.clearUser();
                renderUI(null);
            }
        }, (RxAppCompatActivity) getActivity());
        HttpManager.getInstance().doHttpDeal(apiUserInfo);
    }


    /**
     * A null bean gives the logged-out layout. Otherwise the name shown is the member name, or the
     * login account when that name is null or empty. For example, member name "" and login account
     * "abc" shows "abc". The icon is loaded with holder_portrait as the placeholder drawable.
     */
    private void renderUI(UserBean data) {
        if (data == null) {
            rl_login.setVisibility(View.GONE);
            rl_unLogin.setVisibility(View.VISIBLE);
            return;
        } else {
            rl_login.setVisibility(View.VISIBLE);
            rl_unLogin.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            data.getMobile();
        }
        data.getMemberDate();
        data.getMemberLevel();
        if (!TextUtils.isEmpty(data.getMemberName())) {
            tv_userName.setText(data.getMemberName());
        } else {
            tv_userName.setText(data.getLoginAccount());
        }
        ImageUtils.loadImage(getActivity(), data.getMemberIcon(), img_userIcon, R.drawable.holder_portrait);

    }

    /**
     * Works like renderUI but takes the whole server reply. A null reply gives the logged-out
     * layout, while a reply whose memberInfo is null throws NullPointerException at the first
     * getter call.
     */
    private void updateText(ResUserBean resUserBean) {
        UserBean data;
        if (resUserBean == null) {
            rl_login.setVisibility(View.GONE);
            rl_unLogin.setVisibility(View.VISIBLE);
            return;
        } else {
            rl_login.setVisibility(View.VISIBLE);
            rl_unLogin.setVisibility(View.GONE);
            data = resUserBean.memberInfo;
        }
        if (!TextUtils.isEmpty(data.getMobile())) {
            data.getMobile();
        }
        data.getMemberDate();
        data.getMemberLevel();
        if (!TextUtils.isEmpty(data.getMemberName())) {
            tv_userName.setText(data.getMemberName());
        } else {
            tv_userName.setText(data.getLoginAccount());
        }
        ImageUtils.loadImage(getActivity(), data.getMemberIcon(), img_userIcon, R.drawable.holder_portrait);

    }

}
