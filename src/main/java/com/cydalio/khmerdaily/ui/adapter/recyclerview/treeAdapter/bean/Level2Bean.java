/*
 * Holds a question that expands to show its list of Level3Bean answers.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.treeAdapter.bean;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.treeAdapter.QuestionAdapterNew;

import java.util.List;

/**
 * 问题（一级）：点击展开它的回答 subItems
 */
public class Level2Bean implements MultiItemEntity, IExpandable<Level3Bean> {

    private String questionContent;
    private List<Level3Bean> subItems;
    /**
     * Transient keeps it out of serialization, so a bean always starts collapsed (false).
     */
    private transient boolean mExpanded;

    public String getQuestionContent() {
        return questionContent;
    }

    @Override
    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    @Override
    public List<Level3Bean> getSubItems() {
        // Gives back the stored list itself, which can be null when there are no answers.
        return subItems;
    }

    @Override
    public int getItemType() {
        return QuestionAdapterNew.Level_1;
    }
}
