/*
 * Holds one entry of the mixed feeds, where contentType decides which fields matter. News uses the
 * text and pictures, videos use videoLink and videoTime, and ads use the banner fields. The is
 * methods turn the type code into a boolean, and getThumb picks a cover from picList. The
 * Parcelable part flattens the entry, including its nested author and picture list, into a Parcel
 * and back again. writeToParcel and the Parcel constructor must handle every field in the same
 * order and with the same types, or every later field is read from the wrong place.
 */
package com.cydalio.khmerdaily.net.bean.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A news / video / ad entry of the feeds. contentType: 1 news, 2 video, 3 ad (banner).
 * Parcelable, since the video screens hand it on in an Intent / Bundle.
 */
public class HomeInfoBean implements Parcelable {
    public String contentId;
    public String columnId;
    public int contentType;
    public String contentTitle;
    public String contentText;
    public String contentSource;
    public long createTime;
    public int commentCount;
    public int homeToped;
    public boolean isPublic;
    public String memberName;
    public String userName;
    public String userId;
    public UserInfoBean userInfo;
    public List<PicBean> picList;
    public String videoLink;
    public String videoTime;
    public String readAward;
    /**
     * The only private field: readable through getAwardTotal but not settable from outside.
     */
    private int awardTotal;
    public String bannerContentId;
    public String bannerImage;
    public int bannerSkipType;
    public String bannerSkipUrl;

    /**
     * Leaves every field at its default (null objects, 0 numbers, false flags), so all three type
     * checks return false until contentType is set.
     */
    public HomeInfoBean() {
    }

    /**
     * A contentType outside 1, 2 and 3 makes isNews, isVideo and isAd all false.
     */
    public boolean isNews() {
        return contentType == 1;
    }

    public boolean isVideo() {
        return contentType == 2;
    }

    public boolean isAd() {
        return contentType == 3;
    }

    public int getAwardTotal() {
        return awardTotal;
    }

    /**
     * The cover: the first picture of the entry, or null when it has none.
     */
    public String getThumb() {
        // Checks for null before isEmpty, so both a missing list and an empty list give null. With
        // two pictures it returns the first one's contentPic.
        return picList != null && !picList.isEmpty() ? picList.get(0).contentPic : null;
    }

    /**
     * A picture of an entry.
     */
    public static class PicBean {
        public String contentPic;
    }

    /**
     * The author of an entry.
     */
    public static class UserInfoBean {
        public String nickName;
    }

    /**
     * Must mirror writeToParcel step by step. A field added to one side and not the other shifts
     * every later read.
     */
    protected HomeInfoBean(Parcel in) {
        contentId = in.readString();
        columnId = in.readString();
        contentType = in.readInt();
        contentTitle = in.readString();
        contentText = in.readString();
        contentSource = in.readString();
        createTime = in.readLong();
        commentCount = in.readInt();
        homeToped = in.readInt();
        // Any int other than 1 reads as false. The writer only ever sends 1 or 0.
        isPublic = in.readInt() == 1;
        memberName = in.readString();
        userName = in.readString();
        userId = in.readString();
        // Reads the presence flag. 1 means a nickname string follows; 0 means none was written,
        // and userInfo stays null.
        if (in.readInt() == 1) {
            userInfo = new UserInfoBean();
            userInfo.nickName = in.readString();
        }
        int picCount = in.readInt();
        // -1 marks a null list, which stays null, while 0 gives an empty list, so readers see the
        // same state as before. For example, two pictures were written as 2 followed by two
        // strings, so this loop runs twice.
        if (picCount >= 0) {
            picList = new ArrayList<>();
            for (int i = 0; i < picCount; i++) {
                PicBean pic = new PicBean();
                pic.contentPic = in.readString();
                picList.add(pic);
            }
        }
        videoLink = in.readString();
        videoTime = in.readString();
        readAward = in.readString();
        awardTotal = in.readInt();
        bannerContentId = in.readString();
        bannerImage = in.readString();
        bannerSkipType = in.readInt();
        bannerSkipUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(contentId);
        dest.writeString(columnId);
        dest.writeInt(contentType);
        dest.writeString(contentTitle);
        dest.writeString(contentText);
        dest.writeString(contentSource);
        dest.writeLong(createTime);
        dest.writeInt(commentCount);
        dest.writeInt(homeToped);
        // Writes the boolean as an int, 1 or 0, matching the readInt check in the Parcel
        // constructor.
        dest.writeInt(isPublic ? 1 : 0);
        dest.writeString(memberName);
        dest.writeString(userName);
        dest.writeString(userId);
        // Presence flag that tells the reader whether a nickname follows. Only nickName of the
        // author crosses the Parcel.
        dest.writeInt(userInfo != null ? 1 : 0);
        if (userInfo != null) {
            dest.writeString(userInfo.nickName);
        }
        // Writes the size, or -1 for a null list, so the reader can tell a null list from an empty
        // one.
        dest.writeInt(picList != null ? picList.size() : -1);
        if (picList != null) {
            for (PicBean pic : picList) {
                dest.writeString(pic.contentPic);
            }
        }
        dest.writeString(videoLink);
        dest.writeString(videoTime);
        dest.writeString(readAward);
        dest.writeInt(awardTotal);
        dest.writeString(bannerContentId);
        dest.writeString(bannerImage);
        dest.writeInt(bannerSkipType);
        dest.writeString(bannerSkipUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeInfoBean> CREATOR = new Creator<HomeInfoBean>() {
        @Override
        public HomeInfoBean createFromParcel(Parcel in) {
            return new HomeInfoBean(in);
        }

        @Override
        public HomeInfoBean[] newArray(int size) {
            return new HomeInfoBean[size];
        }
    };
}
