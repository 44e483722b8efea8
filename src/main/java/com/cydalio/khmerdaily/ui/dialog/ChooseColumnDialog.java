/*
 * Full-screen dialog that lists news columns in a grid, passes the tapped column to a listener and
 * closes. It reuses the coceral dialog's layout, so it relies on the same icon_close and
 * recycler_view ids. The request starts in the constructor, and its response replaces whatever the
 * grid held.
 */
package com.cydalio.khmerdaily.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.net.api.news.ApiNewsColumn;
import com.cydalio.khmerdaily.net.bean.news.HomeTabBean;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.List;

public class ChooseColumnDialog extends Dialog {

    private ColumnListAdapter mColumnListAdapter;

    public interface OnItemClickListener {
        void onItemClick(HomeTabBean homeTabBean);
    }

    private OnItemClickListener mOnItemClickListener;
    private RxAppCompatActivity mActivity;


    public ChooseColumnDialog(@NonNull RxAppCompatActivity context) {
        super(context);
        this.mActivity = context;
        setContentView(R.layout.dialog_choose_coceral);
        findViewById(R.id.icon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Lays the columns out four to a row, so 10 columns fill three rows, the last one holding
        // two.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mColumnListAdapter = new ColumnListAdapter();
        recyclerView.setAdapter(mColumnListAdapter);
        // The position maps directly to adapter data. The listener must be set before any tap.
        mColumnListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mOnItemClickListener.onItemClick(mColumnListAdapter.getItem(position));
                dismiss();
            }
        });
        getData();
    }

    /**
     * setNewData replaces the list, so repeated calls show only the latest response, unlike the
     * appending in the coceral dialog. onCacheNext prints the cached text and also runs the base
     * behaviour, and onError only runs the base behaviour.
     */
    public void getData() {
        ApiNewsColumn apiNewsColumn = new ApiNewsColumn(new HttpOnNextListener<List<HomeTabBean>>() {
            @Override
            public void onNext(List<HomeTabBean> homeTabBeans) {
                mColumnListAdapter.setNewData(homeTabBeans);
            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
                System.out.println("cache: " + cache);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, mActivity);

        HttpManager.getInstance().doHttpDeal(apiNewsColumn);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Shows each column's name in a single text view.
     */
    public class ColumnListAdapter extends BaseQuickAdapter<HomeTabBean, BaseViewHolder> {

        public ColumnListAdapter() {
            super(R.layout.choose_column_list_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, HomeTabBean item) {
            helper.setText(R.id.text_column_name, item.getName());
        }
    }
}
