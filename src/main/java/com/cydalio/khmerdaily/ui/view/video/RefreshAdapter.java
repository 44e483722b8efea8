/*
 * Keeps the items of a paged RecyclerView list in one list it owns and tells the view what
 * changed. A new first page resets that list and redraws everything. Each later page is added at
 * the end with a range insert, so rows already shown keep their place. Subclasses supply the view
 * holders and bind them from mList.
 */
package com.cydalio.khmerdaily.ui.view.video;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.cydalio.khmerdaily.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a RefreshView: the first page replaces its list, later pages are appended.
 */
public abstract class RefreshAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Created once in the constructor and never replaced, so anyone holding the result of
     * getList() keeps seeing the current items.
     */
    protected List<T> mList;
    protected OnItemClickListener<T> mOnItemClickListener;

    public RefreshAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * The adapter's own list: it keeps growing as pages are appended.
     */
    public List<T> getList() {
        return mList;
    }

    /**
     * A null list just empties the adapter, which then reports 0 items.
     */
    public void refreshData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * An empty or null page changes nothing and sends no notification. With 20 items held and 10
     * arriving, start is 20 and rows 20 to 29 are announced as inserted.
     */
    public void insertList(List<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        int start = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
