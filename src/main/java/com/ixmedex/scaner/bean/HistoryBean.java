/*
 * Holds one history entry: a path, text content, a timestamp and a photo flag. It is Parcelable,
 * so writeToParcel and both readers must use one fixed field order: path, content, time, then the
 * flag as a byte.
 */
package com.ixmedex.scaner.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryBean implements Parcelable {
    private String path;
    private String content;
    private long time;
    private boolean isPhoto;

    public HistoryBean(String path, String content, long time, boolean isPhoto) {
        this.path = path;
        this.content = content;
        this.time = time;
        this.isPhoto = isPhoto;
    }

    public String getContent() {
        return content;
    }

    public boolean getIsPhoto() {
        return isPhoto;
    }

    public String getPath() {
        return path;
    }

    public long getTime() {
        return time;
    }

    /**
     * Overwrites this instance's fields in the same order writeToParcel uses; swapping the two
     * string reads would silently exchange path and content.
     */
    public void readFromParcel(Parcel source) {
        this.path = source.readString();
        this.content = source.readString();
        this.time = source.readLong();
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        this.isPhoto = source.readByte() != 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsPhoto(boolean photo) {
        isPhoto = photo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(content);
        dest.writeLong(time);
        // The flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(isPhoto ? (byte)1 : 0);
    }

    /**
     * Leaves every field at its default: null path and content, time 0 and isPhoto false.
     */
    public HistoryBean() {
    }

    /**
     * CREATOR builds instances through this constructor, and its body repeats readFromParcel, so a
     * field change must be made here, in readFromParcel and in writeToParcel.
     */
    public HistoryBean(Parcel source) {
        this.path = source.readString();
        this.content = source.readString();
        this.time = source.readLong();
        this.isPhoto = source.readByte() != 0;
    }

    public static final Parcelable.Creator<HistoryBean> CREATOR = new Parcelable.Creator<HistoryBean>() {
        @Override
        public HistoryBean createFromParcel(Parcel source) {
            return new HistoryBean(source);
        }

        @Override
        public HistoryBean[] newArray(int size) {
            return new HistoryBean[size];
        }
    };
}
