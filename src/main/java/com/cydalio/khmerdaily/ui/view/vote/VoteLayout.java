/*
 * Renders a post's poll as a vertical stack of VoteItemView rows and reports taps. setVoteInfo
 * rebuilds all rows from the FoundHelpBean and sums the option counts for the percentages. If the
 * post already has a vote index, it shows results and disables clicks; otherwise each row forwards
 * its option and post to the registered OnVoteItemClickListener. setNeedExpand hides the rows
 * after the fifth or shows them all.
 */
package com.cydalio.khmerdaily.ui.view.vote;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.model.bean.found.VoteBean;

import java.util.List;

/**
 * 投票
 * 只能投票一次不能撤销
 */

public class VoteLayout extends LinearLayout {

    private OnVoteItemClickListener mOnVoteItemClickListener;
    private FoundHelpBean mMulHelpBean;

    public VoteLayout(Context context) {
        this(context, null);
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnVoteItemClickListener(OnVoteItemClickListener onVoteItemClickListener) {
        mOnVoteItemClickListener = onVoteItemClickListener;
    }

    public void setVoteInfo(FoundHelpBean mulHelpBean) {
        mMulHelpBean = mulHelpBean;
        // Old rows are cleared first, so a null bean or a null option list leaves the layout
        // empty.
        removeAllViews();
        if (mulHelpBean == null) {
            return;
        }
        List<VoteBean> optionInfoList = mulHelpBean.getOptionInfoList();
        if (optionInfoList == null) {
            return;
        }
        int totalNum = 0;
        for (int i = 0; i < optionInfoList.size(); i++) {
            totalNum += optionInfoList.get(i).getNum();
        }
        String mSelectIndex = mulHelpBean.getVoteIndex();
        // Any non-empty vote index counts as already voted; the row whose index equals it is
        // marked as the chosen one.
        boolean hasSelect = !TextUtils.isEmpty(mSelectIndex);
        for (int i = 0; i < optionInfoList.size(); i++) {
            VoteBean voteBean = optionInfoList.get(i);
            VoteItemView itemView = new VoteItemView(getContext());
            itemView.setVoteBean(voteBean, totalNum, hasSelect, TextUtils.equals(mSelectIndex, voteBean.getIndex()));
            if (hasSelect){
                itemView.setOnClickListener(null);
            }else{
                itemView.setOnClickListener(new OnItemClick(voteBean, mulHelpBean));
            }
            addItemView(itemView);
        }
    }

    public void setNeedExpand(boolean isExpand) {
        if (isExpand) {
            // When isExpand is true, children from index 5 on are hidden, leaving the first five;
            // when false, every child is made visible.
            for (int i = 5; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(GONE);
            }
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(VISIBLE);
            }
        }
    }

    private void addItemView(final View view) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The margin value is in pixels, as LayoutParams margins are.
        layoutParams.bottomMargin = 20;
        addView(view, layoutParams);
    }

    /**
     * Rebinds the existing rows as voted: it recomputes the total, rebinds each child with
     * hasSelect true and clears its click listener. Children and options must match in order and
     * count, because both are indexed by i.
     */
    private void notifyItemChanged(){
        List<VoteBean> optionInfoList = mMulHelpBean.getOptionInfoList();
        int totalNum = 0;
        for (int i = 0; i < optionInfoList.size(); i++) {
            totalNum += optionInfoList.get(i).getNum();
        }
        for (int i = 0; i < getChildCount(); i++) {
            VoteBean voteBean = optionInfoList.get(i);
            VoteItemView itemView = (VoteItemView) getChildAt(i);
            itemView.setVoteBean(voteBean, totalNum,true, TextUtils.equals(voteBean.getIndex(), mMulHelpBean.getVoteIndex()));
            itemView.setOnClickListener(null);
        }
    }

    private class OnItemClick implements OnClickListener{
        private VoteBean mVoteBean;
        private FoundHelpBean foundHelpBean;

        public OnItemClick( VoteBean voteBean,FoundHelpBean foundHelpBean) {
            mVoteBean = voteBean;
            this.foundHelpBean = foundHelpBean;
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set; this class does not record the vote
            // itself.
            if (mOnVoteItemClickListener!=null){
                mOnVoteItemClickListener.onVoteItemClick(mVoteBean,foundHelpBean);
            }
        }
    }
}
