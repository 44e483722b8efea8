/*
 * Subclass of FoundHelpNormalBean whose item type is again the instance's own hash, so it acts the
 * same as its parent.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.muiltyAdapter.bean.found;

/**
 * 求助问答: type=2
 */

public class FoundHelpAskBean extends FoundHelpNormalBean {


    /**
     * 唯一的
     */
    @Override
    public int getItemType() {
        return this.hashCode();
    }
}
