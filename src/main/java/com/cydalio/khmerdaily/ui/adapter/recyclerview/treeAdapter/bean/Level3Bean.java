/*
 * Holds one answer, which shows as a second-level row under its question.
 */
package com.cydalio.khmerdaily.ui.adapter.recyclerview.treeAdapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cydalio.khmerdaily.ui.adapter.recyclerview.treeAdapter.QuestionAdapterNew;

/**
 * 回答（二级）
 */
public class Level3Bean implements MultiItemEntity {

    private String content;

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        // Shares the adapter's Level_2 type with all other answers, so every answer row binds the
        // same way.
        return QuestionAdapterNew.Level_2;
    }
}
