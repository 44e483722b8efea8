/*
 * Shows a paged list of help posts, optionally filtered by a coceral id, where each post carries
 * vote options the user can vote on after a login check. initView wires the RecyclerView, the
 * pull-to-refresh and load-more listeners and EventBus; initData and requestAdapterData fetch page
 * 1, requestNextAdapterData fetches mPage + 1, and getData's callback either replaces or appends
 * rows. A successful vote raises the option's count locally and records the chosen index on the
 * post, and a sticky RefreshVoteItemEvent applies the same change to a matching row. The EventBus
 * registration made in initView is removed in onDestroy.
 */
package com.cydalio.khmerdaily.ui.fragment.found;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.cydalio.khmerdaily.eventbus.RefreshVoteItemEvent;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.model.bean.found.VoteBean;
import com.cydalio.khmerdaily.net.api.found.ApiFoundMulHelpList;
import com.cydalio.khmerdaily.net.api.found.ApiFoundVote;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.cydalio.khmerdaily.ui.adapter.found.FoundMutualHelpAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.cydalio.khmerdaily.ui.view.vote.OnVoteItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:互帮互助
 */
public class MutualHelpFragment extends BaseLoadingRecyclerViewFragment implements OnVoteItemClickListener {

    /**
     * Created lazily by getAdapter; getData, refreshItem and refresh use this field directly, so
     * they rely on getAdapter having run first, as initView does.
     */
    private FoundMutualHelpAdapter mAdapter;
    /**
     * Last page that actually returned rows. It changes only on a non-empty response, so a failed
     * or empty load-more asks for the same next page again, and before any success a load-more
     * asks for page 1.
     */
    private int mPage;
    /**
     * Filter sent as coceralId; newInstance sets it directly and also stores it in the arguments
     * so getData can restore it when only the arguments survive recreation.
     */
    String coceralId;

    public static MutualHelpFragment newInstance(String coceralId) {
        MutualHelpFragment fragment = new MutualHelpFragment();
        fragment.coceralId = coceralId;
        Bundle args = new Bundle();
        // Arguments are kept when the framework recreates the fragment, unlike the plain field set
        // just above.
        args.putString("coceralId", coceralId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        getRvHome().setLayoutManager(getLayoutManager());
        getRvHome().setAdapter(getAdapter());
        //为recycleView添加一条线
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        getRvHome().addItemDecoration(decoration);
        getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                onRefreshing();
            }
        });
        getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                MutualHelpFragment.this.onLoadMore();
            }
        });
        // Content ignores touches during a refresh or a load-more, so rows cannot be tapped while
        // their data is being replaced or appended.
        getRefreshLayout().setDisableContentWhenLoading(true);
        getRefreshLayout().setDisableContentWhenRefresh(true);
        // Because refresh is a sticky subscriber, a RefreshVoteItemEvent posted earlier is
        // delivered as soon as this runs; if no rows are loaded yet, refresh finds no match and
        // changes nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new FoundMutualHelpAdapter(this);
        }
        return mAdapter;
    }

    @Override
    protected void initData() {
        super.initData();
        requestAdapterData(true);
    }

    @Override
    public void requestAdapterData(boolean isRefresh) {
        // Both the first load and a pull refresh ask for page 1 whatever isRefresh is; getData
        // then replaces the adapter data instead of appending.
        getData(1);
    }

    @Override
    public void requestNextAdapterData() {
        // Example: after pages 1 and 2 have loaded mPage is 2, so this requests page 3.
        getData(mPage + 1);
    }

    /**
     * Builds the request parameters and sends them through HttpManager; page is final so the
     * callback can tell the first page, which replaces rows or shows the empty state, from later
     * pages, which append.
     */
    public void getData(final int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        // Falls back to the saved argument when the field is null; with no id at all the request
        // simply leaves coceralId out.
        if (coceralId == null && getArguments() != null) {
            coceralId = getArguments().getString("coceralId");
        }
        if (coceralId != null) {
            map.put("coceralId", coceralId);
        }
        ApiFoundMulHelpList list = new ApiFoundMulHelpList(new HttpOnNextListener<List<FoundHelpBean>>() {
            @Override
            public void onNext(List<FoundHelpBean> newData) {
                // Both indicators are finished on every response, so whichever one started stops,
                // whether this was a refresh or a load-more.
                refreshComplete();
                loadMoreComplete();
                // A null or empty later page leaves both the rows and mPage unchanged; only an
                // empty first page shows the empty state.
                if (newData != null && newData.size() > 0) {
                    if (page == 1) {
                        mAdapter.setNewData(newData);
                    } else {
                        mAdapter.addData(newData);
                    }
                    mPage = page;
                    showSuccess();
                } else if (page == 1) {
                    showEmpty();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                refreshComplete();
                loadMoreComplete();
                // Rows already on screen stay after an error; the failure view appears only when
                // there is nothing to show.
                if (mAdapter.getData().isEmpty()) {
                    showFaild();
                }
            }
        }, (RxAppCompatActivity) getActivity(), map);
        HttpManager.getInstance().doHttpDeal(list);
    }

    @Override
    public void onVoteItemClick(VoteBean vote, FoundHelpBean bean) {
        // The vote request is sent only after checkLogin reports success; a failed login does
        // nothing.
        checkLogin(new BaseActivity.CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                HashMap<String, Object> map = new HashMap<>();
                // Sends the post id together with the chosen option's index.
                map.put("helpId", bean.getId());
                map.put("indexs", vote.getIndex());
                ApiFoundVote voteApi = new ApiFoundVote(new HttpOnNextListener<String>() {
                    @Override
                    public void onNext(String s) {
                        toast("投票成功");
                        // On success only the local values change; the list is not reloaded from
                        // the server.
                        refreshItem(vote, bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast("投票失败");
                    }
                }, (RxAppCompatActivity) getActivity(), map);
                HttpManager.getInstance().doHttpDeal(voteApi);
            }

            @Override
            public void loginFailed() {

            }
        });
    }

    /**
     * Adds one to the option's count and records its index as the post's vote, then redraws every
     * row. Example: an option showing 4 votes shows 5 afterwards.
     */
    private void refreshItem(VoteBean bean, FoundHelpBean helpBean) {
        bean.setNum(bean.getNum() + 1);
        helpBean.setVoteIndex(bean.getIndex());
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Finds the post whose id matches the event's post, then the option whose index matches the
     * event's option, and applies refreshItem to them. It stops at the first matching post even
     * when no option matches, and changes nothing when no post matches.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void refresh(RefreshVoteItemEvent event) {
        List<FoundHelpBean> data = mAdapter.getData();
        for (FoundHelpBean bean : data) {
            if (bean.getId().equals(event.foundHelpBean.getId())) {
                for (VoteBean voteItem : bean.getOptionInfoList()) {
                    if (voteItem.getIndex().equals(event.voteBean.getIndex())) {
                        refreshItem(voteItem, bean);
                        return;
                    }
                }
                return;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
