/*
 * Carries a region name and its dialling code between screens as a Parcelable. The empty
 * constructor leaves both fields null, and there are no setters.
 */
package com.cydalio.khmerdaily.net.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country / region with its phone code; handed back by SelectLocationActivity as a Parcelable.
 */
public class RegionBean implements Parcelable {
    private String name;
    private String phoneCode;

    public String getName() {
        return name;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public RegionBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, name then phoneCode. Swapping either side
     * would swap the two strings on arrival.
     */
    protected RegionBean(Parcel in) {
        name = in.readString();
        phoneCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phoneCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild a RegionBean from a Parcel and to make typed
     * arrays.
     */
    public static final Creator<RegionBean> CREATOR = new Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel in) {
            return new RegionBean(in);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}
