/*
 * Lets the user request a withdrawal. initView styles the status bar and sets up a three-column
 * grid of amount options. It then hands two requests to HttpManager: bindRV fills the grid and
 * getUserInfo refreshes the balance label. The request button reads the real-name field and the
 * amount selected in TxNumAdapter and passes them to sendReq. On success, sendReq reruns both
 * loads. The alipay button switches the form to the alipay panel, and the records link opens
 * WithdrawalsListActivity after checkLogin succeeds.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.ResUserBean;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.net.api.income.ApiIncomeRecord;
import com.cydalio.khmerdaily.net.api.user.userInfo.ApiUserInfoMore;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.net.bean.income.IncomeBean;
import com.cydalio.khmerdaily.net.bean.money.ApiUserWithdrawals;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.TxNumAdapter;
import com.cydalio.khmerdaily.ui.adapter.bean.TxNum;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.cydalio.khmerdaily.utils.UIUtils;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawalsActivity2 extends BaseActivity {
    @BindView(R.id.et_pay_username)
    EditText mEtPayNumber;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_withdrawals_money)
    EditText mEtWithdrawalsMoney;
    @BindView(R.id.tv_can_withdrawals_money)
    TextView mTvCanWithdrawalsMoney;
    @BindView(R.id.tv_request)
    TextView mTvRequest;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_alipay)
    LinearLayout ll_alipay;
    @BindView(R.id.ll_wechat)
    LinearLayout ll_wechat;
    @BindView(R.id.v_alipay)
    View v_alipay;
    @BindView(R.id.v_wechat)
    View v_wechat;
    @BindView(R.id.rl_wechat_show)
    LinearLayout rl_wechat_show;
    @BindView(R.id.ll_alipay_show)
    LinearLayout ll_alipay_show;
    @BindView(R.id.iv_user)
    CircleImageView mIvUserIcon;
    @BindView(R.id.tv_withdrawdes)
    TextView tv_withdrawdes;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;

    /**
     * Set from the profile's totalMoney when it arrives; the label shows "0.0￥" until then.
     */
    private float mCurBalance;
    /**
     * Profile taken from MyApplication, reassigned in initView and again on each bindRV call.
     */
    private UserBean user;

    /**
     * Created in initView before bindRV, whose callback fills it with amount options;
     * onClickRequestWithdrawals reads the selected amount from it.
     */
    private TxNumAdapter adapter = null;

    @Override
    public int getContentLayout() {
        return R.layout.activity_withdrawals2;
    }

    @Override
    protected void initData() {
        super.initData();
        ((MyApplication) getApplication()).getUserBean();

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar
        // color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_bohe));
        }

        user = ((MyApplication) getApplication()).getUserBean();
        GridLayoutManager manage = new GridLayoutManager(this, 3);
        adapter = new TxNumAdapter(this);
        // Adds dp_5 on every side of each cell, so two neighbouring cells sit dp_10 apart and edge
        // cells sit dp_5 from the list border.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.bottom = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.left = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.right = (int) getResources().getDimension(R.dimen.dp_5);
            }
        });
        rv.setLayoutManager(manage);
        rv.setAdapter(adapter);
        // Neither call fills anything itself; the grid and balance label change only when the
        // onNext callbacks of the two requests run.
        bindRV();
        getUserInfo();
    }


    @OnClick(R.id.tv_request)
    public void onClickRequestWithdrawals() {
        // Only the real name is checked here; the amount is whatever TxNum the adapter reports as
        // selected, and payType is always 1.
        String username = mEtRealName.getText().toString();

        int withDrawMoney = adapter.getWithDrawMoney();

        // An empty name stops the flow with a toast, and no request is sent.
        if (TextUtils.isEmpty(username)) {
            ToastUtil.show("真实姓名不能为空!!!");
            return;
        }
        sendReq(withDrawMoney, username, 1);
    }

    @OnClick(R.id.tv_withdrawdes_records)
    public void onMyMoneyClick() {
        // Opens the records screen on its first tab only when checkLogin reports success; a failed
        // check does nothing here.
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                WithdrawalsListActivity.newIntent(WithdrawalsActivity2.this);
            }

            @Override
            public void loginFailed() {
            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void onClickBack() {
        this.finish();
    }

    @OnClick(R.id.btn_wechat)
    public void onClickWechat() {
    }

    @OnClick(R.id.btn_alipay)
    public void onClickAlipay() {
        //支付宝按钮
        mTvRequest.setClickable(true);
        // The wechat indicator stays in the layout but hidden (INVISIBLE), while the wechat panel
        // is removed from the layout entirely (GONE).
        v_wechat.setVisibility(View.INVISIBLE);
        v_alipay.setVisibility(View.VISIBLE);
        ll_alipay_show.setVisibility(View.VISIBLE);
        rl_wechat_show.setVisibility(View.GONE);
        // Clears any name typed earlier before showing the alipay-specific hint.
        mEtRealName.setText("");
        mEtRealName.setHint(getResources().getString(R.string.tv_tx_alipay_ts));
    }


    /**
     * Builds the amount options from the income-record response. A 1-unit option comes first only
     * when there are no records; 10, 20, 50 and 100 always follow, each with setLeft(100). For
     * example, an empty result gives five options (1, 10, 20, 50, 100) and any non-empty result
     * gives four.
     */
    private void bindRV() {
        user = ((MyApplication) getApplication()).getUserBean();
        // A fresh list is made on each call, so rerunning after a withdrawal hands the adapter a
        // new list rather than adding to the old one.
        final List<TxNum> listTN = new ArrayList<>();
        ApiIncomeRecord api = new ApiIncomeRecord(new HttpOnNextListener<BasePageEntity<IncomeBean>>() {
            @Override
            public void onNext(BasePageEntity<IncomeBean> data) {
                // A null response, null results and an empty list are all treated alike as having
                // no records.
                if (data == null || data.results == null || data.results.size() <= 0) {
                    //查询该用户领取的新手红包个数
                    TxNum tx = new TxNum(1, true);
                    tx.setLeft(100);
                    listTN.add(tx);
                }

                TxNum tx = new TxNum(10, true);
                tx.setLeft(100);
                TxNum tx2 = new TxNum(20, true);
                tx2.setLeft(100);
                TxNum tx3 = new TxNum(50, true);
                tx3.setLeft(100);
                TxNum tx4 = new TxNum(100, true);
                tx4.setLeft(100);
                listTN.add(tx);
                listTN.add(tx2);
                listTN.add(tx3);
                listTN.add(tx4);

                adapter.setData(listTN);
                // Runs after setData so the default selection is taken from the new options.
                adapter.selectedDefaultItem();
            }
        }, WithdrawalsActivity2.this);
        HttpManager.getInstance().doHttpDeal(api);
    }


    /**
     * Copies the returned memberInfo into MyApplication and shows totalMoney as the balance.
     */
    public void getUserInfo() {
        //重新获取下个人信息
        ApiUserInfoMore api = new ApiUserInfoMore(new HttpOnNextListener<ResUserBean>() {
            @Override
            public void onNext(ResUserBean bean) {
                MyApplication application = (MyApplication) getApplication();
                application.updateUser(bean.memberInfo);
                // Float.parseFloat throws on a null or non-numeric totalMoney. The label goes
                // through String.valueOf, so a total of "12" shows as "12.0￥".
                mCurBalance = Float.parseFloat(bean.totalMoney);
                mTvCanWithdrawalsMoney.setText(String.valueOf(mCurBalance) + "￥");
            }
        }, WithdrawalsActivity2.this);
        HttpManager.getInstance().doHttpDeal(api);
    }

    //请求提现
    private void sendReq(int money, String userName, int payType) {
        // The request is built and sent only when UIUtils.isFastTXClick() returns true; otherwise
        // the tap is dropped without a message.
        if (UIUtils.isFastTXClick()) {


            HashMap<String, Object> params = new HashMap<>();
            params.put("accountName", userName);//支付宝->名字
            // money is sent as an int, the value of the selected TxNum.
            params.put("money", money);
            params.put("paytype", payType);
            ApiUserWithdrawals api = new ApiUserWithdrawals(new HttpOnNextListener<ResEmpty>() {
                @Override
                public void onNext(ResEmpty data) {
                    // Both loads rerun so the amount options and the balance reflect the
                    // withdrawal just made.
                    bindRV();
                    getUserInfo();
                    ToastUtil.show("提现成功");
                }
            }, WithdrawalsActivity2.this, params);
            HttpManager.getInstance().doHttpDeal(api);
        }
    }

}
