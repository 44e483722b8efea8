/*
 * Callback that VoteLayout invokes when an option is tapped before any vote, passing the option
 * and its post.
 */
package com.cydalio.khmerdaily.ui.view.vote;

import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.model.bean.found.VoteBean;

/**
 * 投票
 * 只能投票一次不能撤销
 */

public interface OnVoteItemClickListener {
    void onVoteItemClick(VoteBean voteBean, FoundHelpBean foundHelpBean);
}
