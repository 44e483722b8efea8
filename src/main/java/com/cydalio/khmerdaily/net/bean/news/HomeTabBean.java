/*
 * Holds one channel of the channel menu. itemType lets a multi-type adapter draw selected and
 * unselected channels differently. The setters let menu code move a channel between those states
 * and change its id, type or selection. The String constructor creates a tab with only a name: id
 * null, itemType 0 and channelType 0.
 */
package com.cydalio.khmerdaily.net.bean.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A channel tab; itemType 3 selected, 4 unselected.
 */
public class HomeTabBean implements MultiItemEntity {
    private String id;
    private String name;
    private String image;
    private int itemType;
    private int channelType;
    private boolean channelSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * 1 marks a channel that stays in place in the channel menu.
     */
    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setChannelSelect(boolean channelSelect) {
        this.channelSelect = channelSelect;
    }

    public HomeTabBean() {
    }

    public HomeTabBean(String name) {
        this.name = name;
    }

    /**
     * Spelled differently from getItemType, but it sets the same field that method returns.
     */
    public void setItemtype(int itemType) {
        this.itemType = itemType;
    }
}
