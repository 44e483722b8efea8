/*
 * Shows a vertical list of income-ranking rows built from fourteen empty RankingBean items.
 * getContentView creates a bare RecyclerView as the whole content view. initView gives it a linear
 * layout and a RankingAdapter, then adds the fourteen items. convert binds nothing, so every row
 * shows item_income_ranking exactly as inflated.
 */
package com.cydalio.khmerdaily.ui.fragment.user;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class IncomeRankingFragment extends BaseFragment {

    private RecyclerView mRecyclerView;
    private RankingAdapter mRankingAdapter;

    @Override
    protected View getContentView() {
        // mRecyclerView is assigned here and used in initView, so initView depends on
        // getContentView having run first.
        mRecyclerView = new RecyclerView(getActivity());
        return mRecyclerView;
    }

    @Override
    protected void initView() {
        super.initView();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created with null data, so the rows come only from the addData call below.
        mRankingAdapter = new RankingAdapter(null);
        mRecyclerView.setAdapter(mRankingAdapter);

        List<RankingBean> list = new ArrayList<>();
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        list.add(new RankingBean());
        mRankingAdapter.addData(list);
    }

    /**
     * Has no fields. Each instance only yields one row.
     */
    public class RankingBean {
    }

    /**
     * BaseQuickAdapter inflates item_income_ranking for each item, and convert leaves the row
     * untouched.
     */
    public class RankingAdapter extends BaseQuickAdapter<RankingBean, BaseViewHolder> {

        public RankingAdapter(@Nullable List<RankingBean> data) {
            super(R.layout.item_income_ranking, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankingBean item) {

        }
    }
}
