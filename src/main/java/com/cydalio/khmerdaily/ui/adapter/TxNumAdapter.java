/*
 * Shows withdrawal amounts and tracks one picked index in mSelected, where -1 means none. setData
 * and selectedDefaultItem reset or choose that index, taps change it, and getWithDrawMoney reads
 * the amount at it. An amount can be picked only if it is enabled and has a left count above 0.
 * Every change of selection rebinds the whole list so the old row loses its selected look.
 */
package com.cydalio.khmerdaily.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.adapter.bean.TxNum;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现金额选择: a grid of amounts of which one is picked at a time.
 */
public class TxNumAdapter extends RecyclerView.Adapter<TxNumAdapter.ViewHolder> {
    private Context mContext;
    private List<TxNum> mData = new ArrayList<>();
    /**
     * -1 means no amount is picked.
     */
    private int mSelected = -1;

    public TxNumAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<TxNum> data) {
        // The caller's list itself is kept, not copied. The selection is cleared because an old
        // index would point into the new list.
        mData = data;
        mSelected = -1;
        notifyDataSetChanged();
    }

    /**
     * 默认选中第一个可选的金额
     */
    public void selectedDefaultItem() {
        // With [10 disabled, 20 enabled but left 0, 50 enabled with left 3], index 2 is picked. If
        // none qualifies, mSelected stays -1.
        mSelected = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (canPick(mData.get(i))) {
                mSelected = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * @return the picked amount, 0 when none is picked
     */
    public int getWithDrawMoney() {
        // Returns 0 for no selection and for an index left out of range by a shorter list.
        if (mSelected < 0 || mSelected >= mData.size()) {
            return 0;
        }
        return mData.get(mSelected).getNum();
    }

    private boolean canPick(TxNum txNum) {
        // left is 0 until TxNum.setLeft is called, so an amount is pickable only after a positive
        // count has been set.
        return txNum.isEnable() && txNum.getLeft() > 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_tx_num, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int index = position;
        TxNum txNum = mData.get(position);
        holder.tvNum.setText(txNum.getNum() + "元");
        holder.tvNum.setEnabled(canPick(txNum));
        // The selected state comes only from mSelected, so rebinding is enough to move the
        // highlight.
        holder.tvNum.setSelected(position == mSelected);
        holder.tvNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on amounts that can't be picked are ignored and keep the current choice.
                if (canPick(mData.get(index))) {
                    mSelected = index;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
