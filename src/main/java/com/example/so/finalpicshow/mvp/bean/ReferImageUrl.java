package com.example.so.finalpicshow.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One image of an album and the Referer its host wants. Intents carry lists of it both as
 * Parcelable and as Serializable.
 */
public class ReferImageUrl implements Parcelable, Serializable {
    private String imgUrl;
    private String refer;

    public ReferImageUrl() {
    }

    protected ReferImageUrl(Parcel in) {
        imgUrl = in.readString();
        refer = in.readString();
    }

    public static final Creator<ReferImageUrl> CREATOR = new Creator<ReferImageUrl>() {
        @Override
        public ReferImageUrl createFromParcel(Parcel in) {
            return new ReferImageUrl(in);
        }

        @Override
        public ReferImageUrl[] newArray(int size) {
            return new ReferImageUrl[size];
        }
    };

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(refer);
    }

    @Override
    public String toString() {
        return imgUrl + " " + refer;
    }
}
