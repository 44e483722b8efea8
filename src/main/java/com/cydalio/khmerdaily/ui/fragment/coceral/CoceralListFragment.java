/*
 * Shows a paged list of CoceralBean items and lets the user ask to join one. getData fetches a
 * page by pageNum: page 1 replaces the adapter's data, later pages append, and mPage tracks the
 * next page to load. The adapter reports a join tap through onClick with an id. addShangHui then
 * either posts a join request, when the stored user's certificate state is 2, or fills a shared
 * dialog that steers the user toward authentication. EventBus events reload the list, or reload
 * the user after authentication.
 */
package com.cydalio.khmerdaily.ui.fragment.coceral;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cydalio.khmerdaily.MyApplication;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.eventbus.AuthSuccessEvent;
import com.cydalio.khmerdaily.eventbus.RefreshShanghuiEvent;
import com.cydalio.khmerdaily.model.bean.ResUserBean;
import com.cydalio.khmerdaily.model.bean.UserBean;
import com.cydalio.khmerdaily.model.bean.coceral.CoceralBean;
import com.cydalio.khmerdaily.net.api.coceral.ApiCoceralList;
import com.cydalio.khmerdaily.net.api.post.ApiJoinCoceral;
import com.cydalio.khmerdaily.net.api.user.userInfo.ApiUserInfoMore;
import com.cydalio.khmerdaily.net.bean.ResEmpty;
import com.cydalio.khmerdaily.ui.activity.coceral.CenterDetailActivity;
import com.cydalio.khmerdaily.ui.activity.other.UserAuthActivity;
import com.cydalio.khmerdaily.ui.adapter.coceral.CoceralListAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CoceralListFragment extends BaseLoadingRecyclerViewFragment implements CoceralListAdapter.OnClickAdd {
    private CoceralListAdapter mAdapter;
    /**
     * The next page to request. It starts at 1 and becomes page+1 after each non-empty response:
     * loading page 1 with items sets it to 2, so requestNextAdapterData then asks for page 2.
     */
    private int mPage = 1;
    /**
     * The dialog and its view are built once in initView and reused. addShangHui rewrites the
     * title and both button listeners before every show.
     */
    private Dialog mDialog;
    private View dialogView;

    @Override
    protected void initView() {
        super.initView();
        // Registers for RefreshShanghuiEvent and AuthSuccessEvent through the @Subscribe methods
        // below.
        EventBus.getDefault().register(this);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.rv_divider_1px);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(dividerDrawable);
        getRvHome().addItemDecoration(dividerItemDecoration);
        requestAdapterData(true);

        mDialog = new Dialog(getActivity(), R.style.dialog_share);
        mDialog.getWindow().setGravity(Gravity.CENTER);
        dialogView = View.inflate(getActivity(), R.layout.dialog_shanghui_tips, null);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(dialogView);

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The adapter is created lazily, once. It receives this fragment as OnClickAdd, so join
        // taps come back to onClick, while item taps open the detail screen for that item.
        if (mAdapter == null) {
            mAdapter = new CoceralListAdapter(this);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    CenterDetailActivity.newIntent(getContext(), mAdapter.getData().get(position));
                }
            });
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isRefresh) {
        // isRefresh is ignored: every refresh restarts at page 1.
        getData(1);
    }

    @Override
    public void requestNextAdapterData() {
        // mPage advances only on a non-empty success, so a failed or empty next-page load asks for
        // the same page again.
        getData(mPage);
    }

    public void getData(final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        ApiCoceralList apiCoceralList = new ApiCoceralList(new HttpOnNextListener<List<CoceralBean>>() {
            @Override
            public void onNext(List<CoceralBean> items) {
                // Both the refresh and load-more indicators are stopped, whichever kind of request
                // this was.
                refreshComplete();
                loadMoreComplete();
                if (items != null && items.size() > 0) {
                    if (page == 1) {
                        mAdapter.setNewData(items);
                    } else {
                        mAdapter.addData(items);
                    }
                    mPage = page + 1;
                    showSuccess();
                } else {
                    // An empty page after the first changes nothing, not even mPage.
                    if (page == 1) {
                        showEmpty();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
                refreshComplete();
                loadMoreComplete();
                mAdapter.getData();
                // The no-network view appears only when nothing has been loaded. Items already
                // shown stay visible after a failed request.
                if (mAdapter.getData().isEmpty()) {

                    showNoNet();
                }
            }

        }, (RxAppCompatActivity) getActivity(), map);
        HttpManager.getInstance().doHttpDeal(apiCoceralList);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * The join request is sent only when a user is stored and certificate.state is 2. With no
     * user, only a toast appears. With no certificate, the dialog offers authentication. With any
     * other state, the dialog reports a pending review.
     */
    private void addShangHui(final String coceralId) {
        UserBean mUserBean = getMyApplication().getUserBean();
        if (mUserBean != null && getMyApplication().getUserBean().certificate != null
                && getMyApplication().getUserBean().certificate.state == 2) {
            showDialog();
            HashMap map = new HashMap();
            map.put("coceralId", coceralId);
            ApiJoinCoceral apiJoinCoceral = new ApiJoinCoceral(new HttpOnNextListener<ResEmpty>() {
                @Override
                public void onNext(ResEmpty o) {
                    ToastUtil.show("提交成功");
                    // Page 1 is reloaded after a successful join, so the list reflects the new
                    // state.
                    getData(1);
                    dismissDialog();

                }

                @Override
                public void onError(Throwable e) {
                    ThrowableExtension.printStackTrace(e);
                    dismissDialog();
                }
            }, (RxAppCompatActivity) getActivity(), map);
            HttpManager.getInstance().doHttpDeal(apiJoinCoceral);

        } else {
            if (mUserBean == null) {
                toast("请先登录");
            } else {
                if (mUserBean.certificate == null) {
                    ((TextView) dialogView.findViewById(R.id.tv_inputTitle)).setText("您身份未认证，请认证");
                    // Both buttons are rebound on every call because the same dialog view serves
                    // both branches.
                    dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                        }
                    });
                    dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), UserAuthActivity.class).putExtra("isPick", true));
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                } else {
                    ((TextView) dialogView.findViewById(R.id.tv_inputTitle)).setText("您的身份正在审核，请查看");
                    dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                        }
                    });
                    dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A state of 1 or 2 opens the authentication screen with isPick false;
                            // any other value opens it with isPick true.
                            switch (mUserBean.certificate.state){
                                case 1:
                                case 2:
                                    startActivity(new Intent(getActivity(), UserAuthActivity.class).putExtra("isPick", false));
                                    break;
                                default:
                                    startActivity(new Intent(getActivity(), UserAuthActivity.class).putExtra("isPick", true));
                                    break;
                            }
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                }
            }
        }
    }

    @Override
    public void onClick(String coceralId) {
        addShangHui(coceralId);
    }

    /**
     * Fetches fuller user info and stores its memberInfo in the application. Later addShangHui
     * checks then read the updated certificate.
     */
    public void getUserInfo() {
        showDialog();
        if (!isLogin()) return;
        ApiUserInfoMore userInfoCeMore = new ApiUserInfoMore(new HttpOnNextListener<ResUserBean>() {
            @Override
            public void onNext(ResUserBean userBean) {
                ((MyApplication) getActivity().getApplication()).updateUser(userBean.memberInfo);
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }
        }, (RxAppCompatActivity) getActivity());
        HttpManager.getInstance().doHttpDeal(userInfoCeMore);
    }

    @Subscribe
    public void AuthSuccess(AuthSuccessEvent event) {
        getUserInfo();
    }

    @Subscribe
    public void refresh(RefreshShanghuiEvent event) {
        // requestAdapterData ignores its flag, so this reloads from page 1.
        requestAdapterData(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

    }
}
