/*
 * Shows the user's profile and earnings summary, and sends taps on it to other screens, most of
 * them after a login check. initData draws the user bean the activity already holds. onResume, and
 * onHiddenChanged when the fragment is shown again, either fetch fresh data through getUserInfo or
 * reset the fields to logged-out placeholders. getUserInfo stores the returned member info in the
 * application, then passes the response to updateText. updateText calls renderUI for the profile
 * fields, fills in balances and sign-in days, and sets hasSignToday. Binding a phone and signing
 * in both call getUserInfo again on success so the screen shows the new state.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.ResUserBean;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.api.ApiSMSSend;
import com.cydalio.khmerdaily.net.api.user.ApiRequestAddInviteCode;
import com.cydalio.khmerdaily.net.api.user.task.ApiUserSign;
import com.cydalio.khmerdaily.net.api.user.userInfo.ApiBindPhoneNumber;
import com.cydalio.khmerdaily.net.api.user.userInfo.ApiUserInfoMore;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.net.bean.news.ResSign;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.activity.other.ContactKeFuActivity;
import com.cydalio.khmerdaily.ui.activity.other.MainActivity;
import com.cydalio.khmerdaily.ui.activity.other.SettingActivity;
import com.cydalio.khmerdaily.ui.activity.user.ApprenticeListActivity;
import com.cydalio.khmerdaily.ui.activity.user.BindPhoneActivity;
import com.cydalio.khmerdaily.ui.activity.user.FeedBackActivity;
import com.cydalio.khmerdaily.ui.activity.user.MoneyDetailActivity;
import com.cydalio.khmerdaily.ui.activity.user.MyMessageActivity;
import com.cydalio.khmerdaily.ui.activity.user.ProfitDetailActivity;
import com.cydalio.khmerdaily.ui.activity.user.QuestionsActivity;
import com.cydalio.khmerdaily.ui.activity.user.WithdrawalsActivity2;
import com.cydalio.khmerdaily.ui.activity.user.WithdrawalsListActivity;
import com.cydalio.khmerdaily.ui.dialog.InputDialog;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.UIUtils;
import com.cydalio.khmerdaily.utils.ValidUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * Every loginFailed callback in this class is empty, so a tap that fails the login check does
 * nothing further here.
 */
public class UserFragment extends BaseFragment {
    @BindView(R.id.iv_icon_user)
    public ImageView mIvUserIcon;
    @BindView(R.id.tv_user_name)
    public TextView mTvUsername;
    @BindView(R.id.tv_user_id)
    public TextView mTvUserId;
    @BindView(R.id.tv_total_balance)
    public TextView mTvTotalBalance;
    @BindView(R.id.tv_today_money)
    public TextView mTvTodayMoney;
    @BindView(R.id.tv_apprentice_number)
    public TextView mTvFriednNumber;
    @BindView(R.id.tv_sign_days)
    public TextView mTvSignDays;
    @BindView(R.id.tv_user_inviteCode)
    TextView tv_user_inviteCode;
    @BindView(R.id.ll_phoneNum)
    LinearLayout linearLayoutPhoneNum;
    /**
     * Set only by updateText from the server's isSign value. It starts false, so until the first
     * user-info response arrives, a sign tap always sends a request.
     */
    private boolean hasSignToday = false;

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_user_v1);
    }

    //输入邀请码
    private void doAddInviteCode() {
        // The dialog is final so the request's success callback can close it after the network
        // call returns.
        final InputDialog inputDialog = new InputDialog();
        inputDialog.show(getBaseActivity(), "",new InputDialog.OnDialogClickListener(){

            @Override
            public void onDialogClickSure(String s) {
                // A missing user bean is rejected with the same toast as an empty code, so no
                // request is sent while the activity holds no user.
                if (TextUtils.isEmpty(s) ||  getBaseActivity().getUserBean()==null) {
                    getBaseActivity().toast("邀请码不能为空");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // The entered code goes to ApiRequestAddInviteCode under the "recomUser" key.
                map.put("recomUser",s);
                ApiRequestAddInviteCode apiRequestAddInviteCode = new ApiRequestAddInviteCode(new HttpOnNextListener<ResEmpty>() {
                    @Override
                    public void onNext(ResEmpty resEmptyBean) {
                        // The dialog closes only in onNext, so after a failed request it stays
                        // open with the entered code for another try.
                        inputDialog.dismiss();//关闭输入邀请码对话框

                        getBaseActivity().toast("成功");

                    }

                },getBaseActivity(),map);

                HttpManager.getInstance().doHttpDeal(apiRequestAddInviteCode);

            }
        },"输入邀请码","邀请码");

    }

    private void doShowAddPhoneNumber() {
        // One map is shared by every confirm tap of this dialog. Each valid tap overwrites "phone"
        // and "verify_code", so the map always holds the latest input.
        final HashMap<String, Object> paramsMap = new HashMap<>();
        // 先得到构造器
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // 设置标题
        builder.setTitle("绑定手机号");

        // The layout is inflated without a parent because AlertDialog attaches it through setView.
        View view = View.inflate(getContext(), R.layout.dialog_bind_phone_number, null);
        final EditText mEtPhone = (EditText) view.findViewById(R.id.et_phone);
        final EditText mEtPhoneCode = (EditText) view.findViewById(R.id.et_phone_number_code);
        TextView tvSendCode = (TextView) view.findViewById(R.id.tv_send_proof);
        tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = mEtPhone.getText().toString().trim();
                if (!ValidUtils.isMobileNO(phone)) {
                    toast("请输入正确的手机号!");
                    return;
                }
                // The phone is checked with the same rule as on confirm before ApiSMSSend is
                // called with the activity, the tapped TextView, the phone and "3".
                ApiSMSSend.defaultSend(getBaseActivity(), tvSendCode, phone, "3");
            }
        });
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        // The positive button gets a null listener here and a real one in onShow. A builder-set
        // listener would dismiss the dialog even after a failed check, and getButton only returns
        // the button once the dialog is shown.
        builder.setPositiveButton("确定", null);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String phone = mEtPhone.getText().toString().trim();
                        // The phone is checked again at confirm time because it may have been
                        // edited after the code was sent.
                        if (!ValidUtils.isMobileNO(phone)) {
                            toast("请输入正确的手机号!");
                            return;
                        }
                        String code = mEtPhoneCode.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            toast("验证码不能为空!");
                            return;
                        }
                        paramsMap.put("phone", phone);
                        paramsMap.put("verify_code", code);
                        // The dialog is passed along so only a successful bind closes it. On a
                        // failed check it stays open and only a toast appears.
                        bindPhoneNumber(paramsMap, alertDialog);
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * On success it shows a toast, closes the dialog, and reloads user info. renderUI then finds a
     * mobile number and hides the phone row. onError only defers to the listener's default
     * handling.
     */
    private void bindPhoneNumber(HashMap<String, Object> map, final AlertDialog alertDialog) {
        ApiBindPhoneNumber bindPhoneRequest = new ApiBindPhoneNumber(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmptyBean) {
                toast("绑定成功！");
                alertDialog.dismiss();
                getUserInfo();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, getBaseActivity(), map);
        HttpManager.getInstance().doHttpDeal(bindPhoneRequest);
    }

    /**
     * Opens the invite-code input only after checkLogin reports success.
     */
    @OnClick(R.id.ll_add_invite_code)
    public void onAddInviteCode() {

        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                doAddInviteCode();
            }

            @Override
            public void loginFailed() {

            }
        });

    }

    @OnClick(R.id.ll_phoneNum)
    public void onPhoneNumClickHandler() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Even after a successful login check, nothing opens if the fragment has no user
                // bean.
                if (getUserBean() == null) return;
                BindPhoneActivity.toActivity(getBaseActivity());
            }

            @Override
            public void loginFailed() {

            }
        });
    }


    /**
     * The three views share one handler, so any of them starts the same withdrawal flow.
     */
    @OnClick(value = {R.id.tv_text_money, R.id.tv_get_cash, R.id.tv_cash_title})
    public void onCashClick() {

        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // A bound mobile number decides the target. For example, an empty mobile goes to
                // BindPhoneActivity, and a non-empty one opens WithdrawalsActivity2.
                if (!TextUtils.isEmpty(getUserBean().getMobile())) {
                    startActivity(new Intent(getContext(), WithdrawalsActivity2.class));
                }else {
                    BindPhoneActivity.toActivity(getBaseActivity());
                }
            }

            @Override
            public void loginFailed() {

            }
        });

        //提现

    }


    @OnClick(R.id.tv_sign)
    public void sign() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The local flag avoids a request when the last user-info response already
                // reported today's sign-in.
                if (hasSignToday) {
                    ToastUtil.show("今日已签到");
                    return;
                }
                ApiUserSign signRequest = new ApiUserSign(new HttpOnNextListener<ResSign>() {
                    @Override
                    public void onNext(ResSign resSign) {
                        // The response code is looked at only when msg is non-empty. 1001 shows a
                        // fixed-text dialog, 1000 shows the open-box view with resSign.money, and
                        // any other code shows msg as a toast.
                        if (!TextUtils.isEmpty(resSign.msg)) {
                            if (resSign.apicode == 1001) {
                                UIUtils.showDialog(getContext(), "分享任意一篇文章被有效阅读后即可签到");
                            } else if (resSign.apicode == 1000) {
                                UIUtils.showOpenBox(getContext(), resSign.money, 1);
                            } else {
                                ToastUtil.show(resSign.msg);
                            }
                        }

                        // Runs whether or not a message came back, so signDays and hasSignToday
                        // are refreshed from the server after every sign attempt.
                        getUserInfo();
                    }

                },getBaseActivity());
                HttpManager.getInstance().doHttpDeal(signRequest);
            }

            @Override
            public void loginFailed() {

            }
        });

    }

    @OnClick(value = {R.id.tv_my_money, R.id.tv_my_money_title})
    public void onMyMoneyClick() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Any logged-in user reaches the withdrawal list; this handler checks no phone
                // binding.
                WithdrawalsListActivity.newIntent(getContext());
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    @OnClick(R.id.tv_apprentice_number_title)
    public void onTaskClick() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Opens the same money-detail screen as the today-money views.
                MoneyDetailActivity.newIntent(getContext());
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    @OnClick(R.id.rl_feed_back)
    public void goFeedBack() {
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                FeedBackActivity.newIntent(getContext());
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    @OnClick(R.id.tv_guide)
    public void onGuideClick() {
        // The guide opens with no login check.
        startActivity(new Intent(getActivity(), QuestionsActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // The user bean already held by the activity is drawn first. A null bean shows the
        // logged-out placeholders until a refresh arrives.
        renderUI(getBaseActivity().getUserBean());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume loads fresh data when logged in, so changes made on other screens show on
        // return. A logged-out user gets the placeholders without any request.
        if (isLogin()) {
            getUserInfo();
        } else {
            renderUI(null);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume. This branch gives the same refresh
        // when the fragment becomes visible again.
        if (!hidden) {
            if (isLogin()) {
                getUserInfo();
            } else {
                renderUI(null);
            }
        }
    }

    public void getUserInfo() {
        // Returns without a request and without touching the UI when not logged in. Callers handle
        // the logged-out display themselves.
        if (!isLogin()) {
            return;
        }
        // The activity is cast to RxAppCompatActivity for the request, so the host must be one.
        ApiUserInfoMore apiUserInfoMore = new ApiUserInfoMore(new HttpOnNextListener<ResUserBean>() {
            @Override
            public void onNext(ResUserBean resUser) {
                ((MyApplication) getActivity().getApplication()).updateUser(resUser.memberInfo);
                updateText(resUser);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, (RxAppCompatActivity) getActivity());
        HttpManager.getInstance().doHttpDeal(apiUserInfoMore);


    }

    private void updateText(ResUserBean resUser) {
        // A null response resets the profile and counters to the logged-out placeholders and
        // leaves hasSignToday as it was.
        if (resUser == null) {
            mTvUsername.setText("未登录");
            mTvUserId.setText("ID：");
            mTvTotalBalance.setText("0");
            mTvFriednNumber.setText("0");
            tv_user_inviteCode.setText("邀请码：");
            mIvUserIcon.setImageResource(R.drawable.icon_user_default);
            linearLayoutPhoneNum.setVisibility(View.VISIBLE);
            mTvSignDays.setText("已经连续签到0天");

            return;
        }
        // Profile fields come from memberInfo through renderUI. If memberInfo is null, renderUI
        // first resets everything to placeholders, and the balances below are still filled from
        // resUser.
        renderUI(resUser.memberInfo);
        mTvTotalBalance.setText(resUser.totalMoney);
        // Balances are set after renderUI because the logged-out branch there writes "0" to both
        // money fields.
        mTvTodayMoney.setText(resUser.todayMoney);
        mTvFriednNumber.setText(resUser.apprenticeNum + "");
        mTvSignDays.setText("已经连续签到" + resUser.signDays + "天");
        // This is the only place the sign-in flag changes. A response with isSign true makes later
        // sign taps stop at the toast without a request.
        hasSignToday = resUser.isSign;
    }

    private void renderUI(UserBean userBean) {


        // Also reached from onResume and onHiddenChanged when not logged in, so the whole card
        // goes back to defaults, and the phone row stays visible.
        if (userBean == null) {//未登录
            mTvUsername.setText("未登录");
            mTvUserId.setText("ID：");
            mTvTotalBalance.setText("0");
            mTvTodayMoney.setText("0");
            mTvFriednNumber.setText("0");
            tv_user_inviteCode.setText("邀请码：");

            mTvSignDays.setText("已经连续签到0天");
            mIvUserIcon.setImageResource(R.drawable.icon_user_default);
            linearLayoutPhoneNum.setVisibility(View.VISIBLE);
            return;
        }
        // The display name falls back to the login account. For example, an empty member name with
        // login account "abc" shows "abc".
        mTvUsername.setText(TextUtils.isEmpty(userBean.getMemberName()) ? userBean.getLoginAccount() : userBean.getMemberName());
        mTvUserId.setText("ID：" + userBean.getMemberId());
        tv_user_inviteCode.setText("邀请码：" + userBean.getInviteCode());
        // The default icon is passed as the placeholder so users without a custom icon see the
        // same image as the logged-out state.
        ImageUtils.loadImage(getActivity(), userBean.getMemberIcon(), mIvUserIcon, R.drawable.icon_user_default);
        // The phone entry is only offered while no phone is bound.
        linearLayoutPhoneNum.setVisibility(TextUtils.isEmpty(userBean.getMobile()) ? View.VISIBLE : View.GONE);
    }

    /**
     * 我的消息
     */
    @OnClick(R.id.ll_my_message)
    public void onClickMyMessage() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Opens the message list only after a successful login check.
                startActivity(new Intent(getActivity(), MyMessageActivity.class));
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * 联系客服
     */
    @OnClick(R.id.ll_contact_kefu)
    public void onClickContactKeFu() {
        // Contacting support needs no login.
        startActivity(new Intent(getActivity(), ContactKeFuActivity.class));
    }

    @OnClick(value = {R.id.iv_icon_user, R.id.tv_user_name})
    public void onClickUserIcon() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Tapping the avatar or the name opens the settings screen for a logged-in user.
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }

            @Override
            public void loginFailed() {

            }
        });

    }

    /**
     * 今日收益
     */
    @OnClick(value = {R.id.text_today_money, R.id.tv_today_money})
    public void onClickTodayMoney() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Today's earnings open the money-detail screen, the same target as the
                // apprentice-number title.
                MoneyDetailActivity.newIntent(getContext());
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * 累计收益
     */
    @OnClick(value = {R.id.text_total_balance, R.id.tv_total_balance})
    public void onClickTotalBalance() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // Accumulated earnings open ProfitDetailActivity, started through the base
                // activity.
                Intent intent = new Intent(getBaseActivity(), ProfitDetailActivity.class);
                getBaseActivity().startActivity(intent);
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * 我的徒弟
     */
    @OnClick(R.id.text_apprentice_number)
    public void onClickMyFriends() {
        ((BaseActivity) getActivity()).checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                // The apprentice count label opens the apprentice list for a logged-in user.
                Intent intent = new Intent(getBaseActivity(), ApprenticeListActivity.class);
                getBaseActivity().startActivity(intent);
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    @OnClick(R.id.ll_apprentice)
    public void onClickInvite() {
        // Instead of opening a new screen, this switches the host's tab to MainActivity.FOUND. The
        // cast throws a ClassCastException if the fragment sits in any other activity.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                ((MainActivity) getActivity()).getTabhost().setCurrentTab(MainActivity.FOUND);
            }

            @Override
            public void loginFailed() {

            }
        });
    }
}
