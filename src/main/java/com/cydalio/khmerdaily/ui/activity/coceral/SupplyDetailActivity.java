/*
 * Detail screen for one supply or need entry. It reads the entry id, a need/supply flag and a
 * second id from the intent, then fires the detail request and the comment-list request without
 * waiting for either one. The detail response is kept in mCoceralSupplyDetailBean and drives the
 * user header, the title and content, and the phone button. The apply button opens an
 * InputSupplyDialog; confirming it posts the entered phone to ApiCoceralSupplyCommentAdd and
 * reloads the comments. A region chosen on another screen comes back through onActivityResult and
 * is written into that dialog.
 */
package com.cydalio.khmerdaily.ui.activity.coceral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyCommentBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralSupplyDetailBean;
import com.cydalio.khmerdaily.net.api.coceral.ApiCoceralSupplyCommentAdd;
import com.cydalio.khmerdaily.net.api.coceral.ApiCoceralSupplyCommentList;
import com.cydalio.khmerdaily.net.api.coceral.ApiCoceralSupplyDetail;
import com.cydalio.khmerdaily.net.bean.RegionBean;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.base.BaseUploadPicActivity;
import com.cydalio.khmerdaily.ui.adapter.coceral.CoceralSupplyCommentAdapter;
import com.cydalio.khmerdaily.ui.dialog.CallPhoneDialog;
import com.cydalio.khmerdaily.ui.dialog.InputSupplyDialog;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class SupplyDetailActivity extends BaseDetailActivity {

    /**
     * Extra keys shared by newIntent and the reads in initView and initData.
     */
    private static final String EXT_SUPPLY_ID = "id";
    private static final String EXT_IS_NEED = "is_need";
    private static final String EXT_SHANGHUI_ID = "shanghui_id";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_supply_apply)
    TextView text_supply_apply;

    private String mSupplyId;
    private String mShangHuiId;

    private CoceralSupplyCommentAdapter mCoceralSupplyCommentAdapter;

    private CoceralSupplyDetailBean mCoceralSupplyDetailBean;
    private InputSupplyDialog inputDialog;

    public static void newIntent(Context context,
                                 String id, boolean isNeed, String shanghuiId) {
        Intent intent = new Intent(context, SupplyDetailActivity.class);
        intent.putExtra(EXT_SUPPLY_ID, id);
        intent.putExtra(EXT_IS_NEED, isNeed);
        intent.putExtra(EXT_SHANGHUI_ID, shanghuiId);
        context.startActivity(intent);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The flag only swaps texts: the screen title and the apply button label. The requests are
        // the same either way.
        boolean isNeed = getIntent().getBooleanExtra(EXT_IS_NEED, false);
        if (isNeed) {
            setTitle("需求详情");
            text_supply_apply.setText("供应");
        } else {
            setTitle("供应详情");
            text_supply_apply.setText("需求");
        }
        setBackText("");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by getCommentList.
        mCoceralSupplyCommentAdapter = new CoceralSupplyCommentAdapter();
        mRecyclerView.setAdapter(mCoceralSupplyCommentAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // The ids are read here, after initView, and both requests below send mSupplyId as their
        // "id" parameter.
        mSupplyId = getIntent().getStringExtra(EXT_SUPPLY_ID);
        mShangHuiId = getIntent().getStringExtra(EXT_SHANGHUI_ID);
        getData();
        getCommentList();
    }

    @Override
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSupplyId);

        ApiCoceralSupplyDetail api = new ApiCoceralSupplyDetail(new HttpOnNextListener<CoceralSupplyDetailBean>() {
            @Override
            public void onNext(CoceralSupplyDetailBean coceralSupplyDetailBean) {
                onSuccess(coceralSupplyDetailBean);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged. mCoceralSupplyDetailBean then stays null, so the phone
                // and apply buttons do nothing.
                ThrowableExtension.printStackTrace(e);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public void getCommentList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", mSupplyId);

        ApiCoceralSupplyCommentList api = new ApiCoceralSupplyCommentList(new HttpOnNextListener<List<CoceralSupplyCommentBean>>() {
            @Override
            public void onNext(List<CoceralSupplyCommentBean> list) {
                // setNewData replaces the whole list, so a reload after a new reply shows the
                // server's current list rather than appending to the old one.
                mCoceralSupplyCommentAdapter.setNewData(list);
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void onSuccess(CoceralSupplyDetailBean coceralSupplyDetailBean) {
        // The bean is stored before activity is checked for null. So when activity is missing,
        // getPhone still refuses, while applySupply still opens its dialog.
        mCoceralSupplyDetailBean = coceralSupplyDetailBean;
        setUserInfo(coceralSupplyDetailBean.userInfo);
        CoceralSupplyBean activity = coceralSupplyDetailBean.activity;

        if (activity == null) return;
        setDetailInfo(activity.getTitle(), activity.getContent());
    }

    @OnClick(R.id.text_supply_get_phone)
    public void getPhone() {
        // Nothing happens until the detail has loaded. The check covers both userInfo and activity,
        // since the next line reads activity.
        if (mCoceralSupplyDetailBean == null || mCoceralSupplyDetailBean.userInfo == null
                || mCoceralSupplyDetailBean.activity == null) {
            return;
        }

        // A phone type of "0" shows a toast instead of the call dialog.
        if (mCoceralSupplyDetailBean.activity.getPhoneType().equals("0")) {
            toast("作者没有公开联系方式，请您留下联系方式");
            return;
        }

        CoceralSupplyBean supplyBean = mCoceralSupplyDetailBean.activity;
        CallPhoneDialog dialog = new CallPhoneDialog(this);
        dialog.setPhoneNum(supplyBean.getPhone());
        dialog.show();
    }

    @OnClick(R.id.text_supply_apply)
    public void applySupply() {

        // Needs only the detail response; userInfo and activity are not checked here.
        if (mCoceralSupplyDetailBean == null) {
            return;
        }

        // Kept in a field so that onActivityResult can fill in the region the user picks while the
        // dialog is open.
        inputDialog = new InputSupplyDialog(this);
        inputDialog.setOnDialogClickListener(new InputSupplyDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure(String phone, String phoneCode) {
                // Sends mSupplyId rather than any value from the dialog. The dialog is then
                // dismissed whether or not the request succeeds.
                doApply(mSupplyId, phone, phoneCode);
                inputDialog.dismiss();
            }
        });
        inputDialog.show();

    }

    private void doApply(String supplyId, String phone, String code) {

        // An empty phone returns without sending anything; the caller still dismisses the dialog.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("supplyId", supplyId);
        map.put("phone", phone);
        map.put("phoneCode", code);

        ApiCoceralSupplyCommentAdd api = new ApiCoceralSupplyCommentAdd(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                ToastUtil.show("回复成功");
                // Reloads the comment list so the new reply appears.
                getCommentList();
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }
        }, this, map);
        HttpManager.getInstance().doHttpDeal(api);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request code and result code are both 101, and that carries data, is
        // handled. That data must hold a RegionBean under "region".
        if (requestCode == 101 && resultCode == 101 && data != null) {
            RegionBean bean = data.getParcelableExtra("region");
            String name = bean.getName();
            String phoneCode = bean.getPhoneCode();
            if (inputDialog != null) {
                // An empty name keeps the dialog's current location name, but the code is always
                // replaced, with "+" added in front: a phone code of 855 becomes "+855".
                if (!TextUtils.isEmpty(name)) {
                    inputDialog.setLocationName(name);
                }

                inputDialog.setLocationCode("+" + phoneCode);
            }
        }
    }

    @Override
    public int getBodyLayoutId() {
        return R.layout.activity_detail_supply;
    }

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
