/*
 * Holds one help post, which is either plain text or a vote with its options. The type code
 * decides which fields matter, and voteIndex records the viewer's choice. Being Serializable, a
 * post and its VoteBean list can travel whole in an Intent extra.
 */
package com.cydalio.khmerdaily.model.bean.found;

import java.io.Serializable;
import java.util.List;

/**
 * A mutual help post; type 1 consult, 2 question, 3 vote. voteIndex is the option the user voted for.
 */
public class FoundHelpBean implements Serializable {
    private String id;
    private int type;
    private String title;
    private String content;
    private String image;
    private String memberName;
    private long createDate;
    private int readNum;
    private List<VoteBean> optionInfoList;
    private String voteIndex;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getMemberName() {
        return memberName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getReadNum() {
        return readNum;
    }

    /**
     * Returns the held list itself, not a copy, so changing a VoteBean's num through it also
     * changes this post. Returns null when no options were set.
     */
    public List<VoteBean> getOptionInfoList() {
        return optionInfoList;
    }

    public String getVoteIndex() {
        return voteIndex;
    }

    /**
     * Kept as a String, the same type as VoteBean.getIndex, so a caller can record the chosen
     * option locally after voting.
     */
    public void setVoteIndex(String voteIndex) {
        this.voteIndex = voteIndex;
    }
}
