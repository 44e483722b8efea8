/*
 * Holds one vote option: its index, its label and its running count. Only the count can be changed
 * after construction. Being Serializable, it travels inside a serialized FoundHelpBean.
 */
package com.cydalio.khmerdaily.model.bean.found;

import java.io.Serializable;

/**
 * An option of a vote.
 */
public class VoteBean implements Serializable {
    private String index;
    private String name;
    private int num;

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    /**
     * Replaces the count in place, for example from 4 to 5 after the viewer votes, without
     * refetching the post.
     */
    public void setNum(int num) {
        this.num = num;
    }
}
