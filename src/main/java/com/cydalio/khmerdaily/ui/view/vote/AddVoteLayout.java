/*
 * Lets a user build a poll's option list: a RecyclerView shows one editable row per option, a text
 * button appends rows, and getOptions hands back the current texts. The inner adapter owns the
 * list of option strings. Each row's TextWatcher writes edits into that list, and adding or
 * removing a row rebinds all rows with notifyDataSetChanged. The list starts with two empty
 * options and is capped at ten.
 */
package com.cydalio.khmerdaily.ui.view.vote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.utils.TToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖子-添加投票
 */

public class AddVoteLayout extends LinearLayout {

    private MyAdapter mMyAdapter;

    public AddVoteLayout(Context context) {
        this(context, null);
    }

    public AddVoteLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddVoteLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before the findViewById calls below, which look for
        // recycler_view and text_add_vote_item inside it.
        inflate(context, R.layout.add_vote_layout, this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mMyAdapter = new MyAdapter();
        recyclerView.setAdapter(mMyAdapter);
        TextView tvAdd = (TextView) findViewById(R.id.text_add_vote_item);
        tvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click appends at most one empty option; the adapter enforces the limit and
                // shows the toast.
                mMyAdapter.addItem();
            }
        });
    }

    /**
     * Delegates to the adapter, so the result reflects whatever rows have been added, removed or
     * typed into so far.
     */
    public List<String> getOptions() {
        return mMyAdapter.getOptions();
    }


    /**
     * 投票选项列表适配器
     */
    private class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyHolder> {

        /**
         * One string per option row, in display order; the rows read from and write back to this
         * list.
         */
        private List<String> mData = new ArrayList<>();

        /**
         * Seeds two empty entries, so the form opens with two options; these are the two rows that
         * onBindViewHolder shows without a delete icon.
         */
        public MyAdapter() {
            mData.add("");
            mData.add("");
        }

        public void addItem() {
            // Caps the list at ten: with ten entries a toast is shown and nothing is added, while
            // at size 9 a tenth empty entry is appended.
            if (mData.size() >= 10) {
                TToast.show(getContext(), "最多可增加10个选项");
                return;
            }
            mData.add("");
            // A full rebind rather than an insert notification, so every row's title and
            // delete-icon visibility is recomputed.
            notifyDataSetChanged();
        }

        // 加载布局替换item
        @NonNull
        @Override
        public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_vote_item_view, viewGroup, false);
            return new MyHolder(inflate);
        }

        // 数据绑定，前两个选项不可删除
        @Override
        public void onBindViewHolder(@NonNull final MyHolder myHolder, final int position) {
            myHolder.mTvItemContent.setText(mData.get(position));
            // Positions 0 and 1 hide the delete icon, so deletion is offered only from the third
            // option on.
            if (position == 0 || position == 1) {
                myHolder.mIconDel.setVisibility(View.GONE);
            } else {
                myHolder.mIconDel.setVisibility(View.VISIBLE);
            }
            // Titles are numbered from 1: position 0 shows 选项1 and position 2 shows 选项3.
            myHolder.mTvItemTitle.setText(String.format("选项%d", position + 1));
            myHolder.mIconDel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry at the position captured when this row was bound, then
                    // rebinds all rows so the remaining titles renumber.
                    mData.remove(position);
                    notifyDataSetChanged();
                }
            });
            myHolder.mTvItemContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String content = s.toString();
                    // Stores each edit back into mData at the holder's current adapter position,
                    // which is how getOptions sees typed text without reading the views.
                    mData.set(myHolder.getAdapterPosition(), content);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Guards a null list by reporting zero rows.
            return mData == null ? 0 : mData.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {

            private TextView mTvItemTitle;
            private EditText mTvItemContent;
            private ImageView mIconDel;

            @SuppressLint("DefaultLocale")
            public MyHolder(@NonNull View itemView) {
                super(itemView);
                mTvItemTitle = (TextView) itemView.findViewById(R.id.text_vote_item);
                mTvItemContent = (EditText) itemView.findViewById(R.id.edit_vote_item);
                mIconDel = (ImageView) itemView.findViewById(R.id.icon_del);
            }
        }

        /**
         * Returns mData itself. Untouched rows appear as empty strings, and later edits keep
         * changing the returned list.
         */
        public List<String> getOptions() {
            return mData;
        }

    }
}
