/*
 * Drives the search start page. initData asks the server for hot words once and shows them as
 * tags, while the recent-search list is read from SharedPreferences again on every onResume.
 * History is stored as one string of words joined by newlines, newest first, capped at ten
 * entries. Any tap, on a tag or on a history row, is handed to the host SearchActivity, so this
 * fragment must live inside that activity.
 */
package com.cydalio.khmerdaily.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.HotKeyBean;
import com.cydalio.khmerdaily.net.api.ApiSearchKeyWord;
import com.cydalio.khmerdaily.ui.activity.news.search.SearchActivity;
import com.cydalio.khmerdaily.ui.fragment.base.BaseFragment;
import com.cydalio.khmerdaily.utils.SharedPreferencesUtils;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索关键字: the server's hot words and the user's last searches; tapping either searches it
 * in SearchActivity.
 */
public class SearchKeyFragment extends BaseFragment {

    private static final String KEY_HISTORY = "search_history";
    /**
     * Words are joined with a newline when saved and split on it when read back, so a word that
     * contains a newline reads back as two entries.
     */
    private static final String SEPARATOR = "\n";
    private static final int MAX_HISTORY = 10;

    /**
     * These three views are not set in this class; they must be set before initView, which uses
     * mRvSearchList, and before the first onResume.
     */
    TagFlowLayout mFlFlowlayout;
    ImageView mIvClearHistory;
    RecyclerView mRvSearchList;

    private BaseQuickAdapter<String, BaseViewHolder> mHistoryAdapter;

    /**
     * 最近搜索, newest first.
     */
    static List<String> getHistory(Context context) {
        // A missing or empty preference yields an empty list. Arrays.asList gives a fixed-size
        // list, so its words are copied into an ArrayList that saveHistory can remove from and
        // insert into.
        String history = SharedPreferencesUtils.getInstance(context).getString(KEY_HISTORY);
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(history)) {
            list.addAll(Arrays.asList(history.split(SEPARATOR)));
        }
        return list;
    }

    /**
     * Puts the word first in the history, once, keeping the last ten.
     */
    public static void saveHistory(Context context, String key) {
        List<String> list = getHistory(context);
        // Removing the word first keeps each word only once: saving "b" into [a, b, c] gives [a,
        // c] and then [b, a, c].
        list.remove(key);
        list.add(0, key);
        // With ten words already saved, a new one makes the list 11 long, and the loop drops the
        // last, oldest word.
        while (list.size() > MAX_HISTORY) {
            list.remove(list.size() - 1);
        }
        SharedPreferencesUtils.getInstance(context).writeString(KEY_HISTORY, TextUtils.join(SEPARATOR, list));
    }

    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_search_key);
    }

    @Override
    protected void initView() {
        super.initView();
        mRvSearchList.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_history, item);
            }
        };
        // The host is cast to SearchActivity on each tap, so any other host throws
        // ClassCastException.
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SearchActivity) getActivity()).search(mHistoryAdapter.getItem(position));
            }
        });
        mRvSearchList.setAdapter(mHistoryAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        ApiSearchKeyWord apiSearchKeyWord = new ApiSearchKeyWord(new HttpOnNextListener<List<HotKeyBean>>() {
            @Override
            public void onNext(final List<HotKeyBean> keys) {
                // The reply may come after the view is gone or may carry no list; in both cases
                // the tags are left as they are.
                if (keys == null || mFlFlowlayout == null) {
                    return;
                }
                // keys is final so the click listener below can look up the tapped word by
                // position in the same list the adapter shows.
                mFlFlowlayout.setAdapter(new TagAdapter<HotKeyBean>(keys) {
                    @Override
                    public View getView(FlowLayout parent, int position, HotKeyBean bean) {
                        TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_search_hot_key, parent, false);
                        tv.setText(bean.getTerm());
                        return tv;
                    }
                });
                mFlFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        ((SearchActivity) getActivity()).search(keys.get(position).getTerm());
                        // Returning true marks the tap as handled.
                        return true;
                    }
                });
            }
        }, getBaseActivity());
        HttpManager.getInstance().doHttpDeal(apiSearchKeyWord);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again each time the words show, as a search from here has just added one.
        showHistory();
    }

    private void showHistory() {
        List<String> history = getHistory(getContext());
        // Replaces the adapter's whole list with the stored one and hides the clear icon when
        // there is nothing to clear.
        mHistoryAdapter.setNewData(history);
        mIvClearHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void onClickClearAll() {
        // Storing an empty string makes getHistory return an empty list, so showHistory then shows
        // no rows and hides the clear icon.
        SharedPreferencesUtils.getInstance(getContext()).writeString(KEY_HISTORY, "");
        showHistory();
    }
}
