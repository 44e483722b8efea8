/*
 * Event that carries the voted option together with its help post, so a receiver can find that
 * post and update the option on it.
 */
package com.cydalio.khmerdaily.eventbus;

import com.cydalio.khmerdaily.model.bean.found.FoundHelpBean;
import com.cydalio.khmerdaily.model.bean.found.VoteBean;

/**
 * 投票成功：the option voted for and the help post it belongs to.
 */
public class RefreshVoteItemEvent {

    public VoteBean voteBean;
    public FoundHelpBean foundHelpBean;

    public RefreshVoteItemEvent(VoteBean voteBean, FoundHelpBean foundHelpBean) {
        this.voteBean = voteBean;
        this.foundHelpBean = foundHelpBean;
    }
}
