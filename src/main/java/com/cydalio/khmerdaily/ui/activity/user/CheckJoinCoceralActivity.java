/*
 * Loads one membership application by the id passed in the intent and shows the applicant's name,
 * phone, chamber and document photos. The reviewer can then approve or reject it. initView must
 * read the id before initData sends the detail request. The detail response and a successful
 * review both end in showState, the only place that sets the status text and the pending-only
 * review buttons.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.CheckCoceralBean;
import com.cydalio.khmerdaily.net.api.user.ApiCheckCoceral;
import com.cydalio.khmerdaily.net.api.user.ApiCheckCoceralDetail;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.utils.ImageUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 审核入会申请：商会会长查看申请人资料和证件照，通过或拒绝
 */
public class CheckJoinCoceralActivity extends BaseActivity {

    /**
     * Application id from the "id" extra. Both the detail request and the review request send it,
     * so a missing extra sends a null id.
     */
    private String mId;
    private TextView tv_state;
    private View ll_check;

    /**
     * The caller's id travels as the "id" extra, which initView reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CheckJoinCoceralActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_check_join_coceral_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("入会审核");
        tv_state = rootView.findViewById(R.id.tv_state);
        ll_check = rootView.findViewById(R.id.ll_check);
        rootView.findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pass sends state 1 and refuse sends state 2, the same codes that showState reads.
        rootView.findViewById(R.id.tv_pass).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(1);
            }
        });
        rootView.findViewById(R.id.tv_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check(2);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mId);
        // On success the response fills the texts and the six images. showState then applies the
        // application's current state, which hides the buttons if the application was already
        // decided.
        ApiCheckCoceralDetail api = new ApiCheckCoceralDetail(new HttpOnNextListener<CheckCoceralBean>() {
            @Override
            public void onNext(CheckCoceralBean bean) {
                ((TextView) findViewById(R.id.tv_name)).setText(bean.getName());
                ((TextView) findViewById(R.id.tv_phone)).setText(bean.getPhone());
                ((TextView) findViewById(R.id.tv_coceralName)).setText("申请加入：" + bean.getCoceralName());
                ImageUtils.loadImage(CheckJoinCoceralActivity.this, bean.getMemberIcon(), (ImageView) findViewById(R.id.img_user));
                ImageUtils.loadImage(CheckJoinCoceralActivity.this, bean.getIdCardFront(), (ImageView) findViewById(R.id.img_idCardFront));
                ImageUtils.loadImage(CheckJoinCoceralActivity.this, bean.getIdCardBehind(), (ImageView) findViewById(R.id.img_idCardBehind));
                ImageUtils.loadImage(CheckJoinCoceralActivity.this, bean.getIdCardHand(), (ImageView) findViewById(R.id.img_idCardHand));
                ImageUtils.loadImage(CheckJoinCoceralActivity.this, bean.getPassport(), (ImageView) findViewById(R.id.img_passport));
                ImageUtils.loadImage(CheckJoinCoceralActivity.this, bean.getPassportHand(), (ImageView) findViewById(R.id.img_passportHand));
                showState(bean.getState());
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * state 1 通过，2 拒绝
     */
    private void check(final int state) {
        // The review request carries the application id and the chosen state.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mId);
        map.put("state", state);
        ApiCheckCoceral api = new ApiCheckCoceral(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                // The state is not fetched again. After the server accepts, the screen shows the
                // state that was sent. For example, refuse sends 2, and showState(2) shows the
                // rejected text and hides the buttons.
                ToastUtil.show(state == 1 ? "已通过" : "已拒绝");
                showState(state);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void showState(int state) {
        // 只有待审核的申请可以通过或拒绝
        ll_check.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        // Any state other than 0 and 1 shows the rejected text, so an unknown code reads as
        // rejected.
        tv_state.setText(state == 0 ? "待审核" : state == 1 ? "已通过" : "已拒绝");
    }
}
