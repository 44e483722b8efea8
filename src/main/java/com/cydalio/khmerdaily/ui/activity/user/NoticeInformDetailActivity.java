/*
 * Shows one notice by the id from the intent, with two tabbed lists below it: members who have
 * sent a receipt and members who have not. initView reads the id and builds the pager before
 * initData loads the notice. sendReceipt posts the typed text. On success it reloads the notice
 * and both lists, so the input box gives way to the user's own receipt.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.InformDetailBean;
import com.cydalio.khmerdaily.net.api.user.ApiGetInformDetail;
import com.cydalio.khmerdaily.net.api.user.ApiReceiptAdd;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.fragment.user.InformReceiptFragment;
import com.cydalio.khmerdaily.utils.FormatUtils;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公告详情：公告内容，需要回执的公告可以发送回执；下面是已回执和未回执的人
 */
public class NoticeInformDetailActivity extends BaseActivity {

    /**
     * Notice id from the "id" extra. It is the detail id, the receipt's informId, and is passed
     * into both receipt fragments.
     */
    private String mId;
    /**
     * The fragment and title at the same index form one tab. sendReceipt casts index 0 and index 1
     * to InformReceiptFragment, so this order must stay.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, NoticeInformDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_notice_inform_detail_layout;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        ((TextView) rootView.findViewById(R.id.tv_title)).setText("公告详情");
        rootView.findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rootView.findViewById(R.id.tv_sendReceipt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendReceipt();
            }
        });
        // 0：回执的人和回执内容，1：已读未回执的人
        mTitles.add("已回执");
        mTitles.add("未回执");
        // Both fragments are created with mId, which is why the id has to be read before this
        // point.
        mFragments.add(InformReceiptFragment.getInstance(0, mId, 1));
        mFragments.add(InformReceiptFragment.getInstance(1, mId, 0));
        ViewPager viewpager = rootView.findViewById(R.id.viewpager);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles.get(position);
            }
        });
        ((TabLayout) rootView.findViewById(R.id.tabLayout)).setupWithViewPager(viewpager);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mId);
        // This callback also runs again after a receipt is sent, because sendReceipt calls
        // initData. The body is HTML and is rendered through Html.fromHtml.
        ApiGetInformDetail api = new ApiGetInformDetail(new HttpOnNextListener<InformDetailBean>() {
            @Override
            public void onNext(InformDetailBean bean) {
                ((TextView) findViewById(R.id.tv_informTitle)).setText(bean.getTitle());
                ((TextView) findViewById(R.id.tv_informFrom)).setText(bean.getCoceralName() + "  " + bean.getMemberName());
                ((TextView) findViewById(R.id.tv_informTime)).setText(FormatUtils.defaultFormatDateToString(bean.getCreateDate()));
                ((TextView) findViewById(R.id.tv_informContent)).setText(Html.fromHtml(bean.getContent()));
                // 需要回执：没回执过的显示输入框，回执过的显示自己的回执
                boolean answered = !TextUtils.isEmpty(bean.getReceiptContent());
                // The input shows only when the notice asks for a receipt and the user has none
                // yet. For example, isReceipt true with an empty receiptContent shows it, and any
                // non-empty receiptContent hides it.
                findViewById(R.id.ll_receipt).setVisibility(bean.isReceipt() && !answered ? View.VISIBLE : View.GONE);
                TextView myReceipt = findViewById(R.id.tv_myReceipt);
                // The user's own receipt shows whenever receiptContent is non-empty, whatever
                // isReceipt says.
                myReceipt.setVisibility(answered ? View.VISIBLE : View.GONE);
                myReceipt.setText("我的回执：" + bean.getReceiptContent());
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void sendReceipt() {
        EditText etReceipt = findViewById(R.id.et_receipt);
        // The text is trimmed, so input made only of spaces counts as empty and is rejected before
        // any request.
        String content = etReceipt.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请填写回执内容");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The receipt is keyed by informId, the same id the detail was loaded with.
        map.put("informId", mId);
        map.put("content", content);
        ApiReceiptAdd api = new ApiReceiptAdd(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                ToastUtil.show("回执成功");
                // Reloading the notice hides the input and shows the receipt just sent, since
                // receiptContent is now set. Both tab lists are then asked to reload so they
                // reflect the new receipt.
                initData();
                ((InformReceiptFragment) mFragments.get(0)).prepareLoadData(true);
                ((InformReceiptFragment) mFragments.get(1)).prepareLoadData(true);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }
}
