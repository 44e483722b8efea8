/*
 * Shows one poll option in one of two stacked states: a plain name row before voting, and a name,
 * vote count and progress bar after. Both layouts are inflated once into this FrameLayout.
 * setVoteBean toggles which one is visible, sets the icon and bar style for the chosen option, and
 * sizes the bar by the option's share of all votes.
 */
package com.cydalio.khmerdaily.ui.view.vote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.model.bean.found.VoteBean;

/**
 * 投票
 * 只能投票一次不能撤销
 */

public class VoteItemView extends FrameLayout {

    private VoteBean mVoteBean;
    private TextView mTvNormalVoteName;
    private TextView mTvSelectVoteName;
    private ProgressBar mVoteProgressBar;
    private View mNormalView;
    private View mSelectView;
    private TextView mTvSelectVoteNum;

    public VoteItemView(@NonNull Context context) {
        this(context, null);
    }

    public VoteItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with no parent and then added explicitly, so both layouts remain children and
        // only their visibility changes.
        mNormalView = inflate(context, R.layout.vote_item_view_normal,null);
        mSelectView = inflate(context, R.layout.vote_item_view_vote,null);
        addView(mNormalView);
        addView(mSelectView);
        mTvNormalVoteName= (TextView) mNormalView.findViewById(R.id.vote_name);
        mTvSelectVoteName= (TextView) mSelectView.findViewById(R.id.vote_name);
        mTvSelectVoteNum = (TextView) mSelectView.findViewById(R.id.vote_num);
        mVoteProgressBar = (ProgressBar) mSelectView.findViewById(R.id.vote_progress);
        // Starts in the before-vote state until setVoteBean says otherwise.
        mSelectView.setVisibility(GONE);
    }

    /**
     * hasSelect picks the after-vote view. isRight marks this option as the chosen one with a
     * right-side icon and the vote_progress_mm bar drawable; other options get vote_progress_other
     * and no icon.
     */
    @SuppressLint("DefaultLocale")
    public void setVoteBean(VoteBean voteBean,int totalNum,boolean hasSelect,boolean isRight) {
        mVoteBean = voteBean;
        mTvNormalVoteName.setText(mVoteBean.getName());
        mTvSelectVoteName.setText(mVoteBean.getName());
        mTvSelectVoteNum.setText(String.format("%d人",mVoteBean.getNum()));
        if (hasSelect){
            mNormalView.setVisibility(GONE);
            mSelectView.setVisibility(VISIBLE);
        }else{
            mNormalView.setVisibility(VISIBLE);
            mSelectView.setVisibility(GONE);
        }
        if (isRight){
            Drawable rightIcon=getResources().getDrawable(R.drawable.ic_vote_right);
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // applied first.
            rightIcon.setBounds(0, 0, rightIcon.getMinimumWidth(), rightIcon.getMinimumHeight());
            mTvSelectVoteName.setCompoundDrawables(null, null, rightIcon, null);
            mVoteProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.vote_progress_mm));
        }else{
            mTvSelectVoteName.setCompoundDrawables(null, null, null, null);
            mVoteProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.vote_progress_other));
        }
        if (totalNum>0){
            // Integer percentage, truncated: 1 vote out of 3 gives 33. Float math keeps it from
            // dropping to 0 through integer division, and a totalNum of zero takes the else branch
            // instead of dividing.
            int progress = (int) (1.0f*mVoteBean.getNum()/totalNum*100);
            mVoteProgressBar.setProgress(progress);
        }else{
            mVoteProgressBar.setProgress(0);
        }
    }
}
