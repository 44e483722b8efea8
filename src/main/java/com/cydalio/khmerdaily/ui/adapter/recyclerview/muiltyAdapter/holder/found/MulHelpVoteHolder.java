/*
 * Help row for vote posts. bind fills the shared fields, sets the vote tag, gives the vote layout
 * the item and wires three actions. Option taps go to the listener given at construction, a tap
 * elsewhere on the row opens the vote detail screen, and lists with more than five options get an
 * expand or collapse toggle.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.holder.found;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.ui.activity.coceral.BaseMulHelpActivity;
import com.cydalio.khmerdaily.ui.activity.coceral.VoteDetailActivity;
import com.cydalio.khmerdaily.ui.view.MulHelpTagView;
import com.cydalio.khmerdaily.ui.view.vote.OnVoteItemClickListener;
import com.cydalio.khmerdaily.ui.view.vote.VoteLayout;

public class MulHelpVoteHolder extends BaseFoundHelpHolder {
    private VoteLayout mVoteLayout;
    private TextView tvExpand;//展开收起

    public MulHelpVoteHolder(@NonNull View itemView, OnVoteItemClickListener onVoteItemClickListener) {
        super(itemView);
        mVoteLayout = itemView.findViewById(R.id.vote_layout);
        tvExpand = itemView.findViewById(R.id.tvExpand);
        listener = onVoteItemClickListener;
    }

    /**
     * May be null, in which case option taps are dropped.
     */
    private OnVoteItemClickListener listener;

    @Override
    public void bind(FoundHelpBean item) {
        super.bind(item);

        mTagView.setTagColor(MulHelpTagView.Tag.VOTE.getColor());
        mTagView.setTagText(MulHelpTagView.Tag.VOTE.getTag());

        mVoteLayout.setVoteInfo(item);

        // The lambda reads the field at tap time, so the null check covers a holder built without
        // a listener.
        mVoteLayout.setOnVoteItemClickListener((view, info) -> {
                    if (listener != null) {
                        listener.onVoteItemClick(view, info);
                    }
                }
        );
        // Opens the detail screen for this item's id through the shared launcher, naming the vote
        // activity as the target.
        itemView.setOnClickListener(
                v -> BaseMulHelpActivity.newIntent(v.getContext(), item.getId(), VoteDetailActivity.class)
        );

        // With six options, the toggle appears and starts in the state paired with the expand
        // label; with five or fewer options, it is hidden.
        if (item.getOptionInfoList().size() > 5) {//如果大于5项展开收起可用
            mVoteLayout.setNeedExpand(true);
            tvExpand.setVisibility(View.VISIBLE);
            tvExpand.setText("展开");
            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setNeedExpand(true) pairs with the expand label and false with the collapse
                    // label. Each tap flips both and stores the new state in isExpand.
                    if (isExpand) {
                        mVoteLayout.setNeedExpand(true);
                        tvExpand.setText("展开");
                        isExpand = false;
                    } else {
                        mVoteLayout.setNeedExpand(false);
                        tvExpand.setText("收起");
                        isExpand = true;
                    }
                }
            });
        } else {
            // Hidden explicitly because a recycled row may still show the toggle from an earlier
            // item that had many options.
            tvExpand.setVisibility(View.GONE);
        }


    }

    //是否展开了
    private boolean isExpand = false;


}
