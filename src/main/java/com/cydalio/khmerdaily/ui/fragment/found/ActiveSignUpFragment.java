/*
 * Shows the users signed up for one activity as a single, unpaged list. initView attaches a
 * LinearLayoutManager and the adapter from getAdapter, and initData then calls requestAdapterData,
 * whose response replaces all rows. refresh lets a container reload the same list on demand, using
 * the stored activity id.
 */
package com.cydalio.khmerdaily.ui.fragment.found;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.coceral.ActivitySignUserBean;
import com.cydalio.khmerdaily.net.api.found.ApiFoundActivitySignUpList;
import com.cydalio.khmerdaily.ui.adapter.found.FoundActiveSignAdapter;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class ActiveSignUpFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created on the first getAdapter call; onNext writes to it directly, so it must exist before
     * a response arrives.
     */
    FoundActiveSignAdapter mAdapter;

    private String mActivityId;

    /**
     * mActivityId is held in a field and in the fragment arguments, and sent as the activityId
     * parameter of every request.
     */
    public static ActiveSignUpFragment newInstance(String mActivityId) {
        ActiveSignUpFragment fragment = new ActiveSignUpFragment();
        fragment.mActivityId = mActivityId;
        Bundle args = new Bundle();
        args.putString("activityId", mActivityId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the whole list; there is no paging state to reset.
     */
    public void refresh() {
        requestAdapterData();
    }

    public RecyclerView.Adapter getAdapter() {
        if (mAdapter == null) {
            // Built with false, which is the only adapter setting that differs from the sign-in
            // list.
            mAdapter = new FoundActiveSignAdapter(false);
        }
        return mAdapter;
    }

    @Override
    protected void initView() {
        super.initView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(getAdapter());
    }

    @Override
    protected void initData() {
        super.initData();

        requestAdapterData();
    }

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_recycler_view);
    }

    public void requestAdapterData() {
        // A null field falls back to the arguments; if both are missing, the request is sent with
        // a null activityId.
        if (mActivityId == null && getArguments() != null) {
            mActivityId = getArguments().getString("activityId");
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("activityId", mActivityId);

        ApiFoundActivitySignUpList apiFoundActivitySignUpList = new ApiFoundActivitySignUpList(
                new HttpOnNextListener<List<ActivitySignUserBean>>() {
                    @Override
                    public void onNext(List<ActivitySignUserBean> result) {
                        // Each response replaces the whole list. Only onNext is overridden, so a
                        // failed request leaves the rows as they were.
                        mAdapter.setNewData(result);
                    }
                }, (RxAppCompatActivity) getActivity(), params);

        HttpManager.getInstance().doHttpDeal(apiFoundActivitySignUpList);
    }
}
