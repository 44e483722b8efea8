/*
 * Holds one article row for a multi-item adapter: ids, title, up to three image paths, source,
 * time, and the row kind.
 */
package com.cydalio.khmerdaily.ui.adapter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页文章 (article row of HomeTabFragmentAdapter2); itemType 0 text only, 1 one image, 2 three images.
 */
public class HomeNewsBean implements MultiItemEntity {

    /**
     * There are no setters or constructor arguments, so the fields keep Java's defaults (null, and
     * itemType 0) unless something writes to them directly.
     */
    private String art_id;
    private String cate_id;
    private String art_title;
    private String art_pic;
    private String art_pic2;
    private String art_pic3;
    private String copy_from;
    private String art_ctime;
    private int itemType;

    public String getArt_id() {
        return art_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getArt_title() {
        return art_title;
    }

    public String getArt_pic() {
        return art_pic;
    }

    public String getArt_pic2() {
        return art_pic2;
    }

    public String getArt_pic3() {
        return art_pic3;
    }

    public String getCopy_from() {
        return copy_from;
    }

    public String getArt_ctime() {
        return art_ctime;
    }

    @Override
    public int getItemType() {
        // Returned as stored, so a bean whose itemType was never set is treated as kind 0.
        return itemType;
    }
}
