package com.zallalio.picture.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture or video on the device: its path, its kind (PictureMimeType), its place in the
 * grid and its number among the selected ones.
 */
public class LocalMedia implements Parcelable {
    private String path;
    private int pictureType;
    private long duration;
    private int position;
    private int num;

    public LocalMedia() {
    }

    public LocalMedia(String path, int pictureType, long duration) {
        this.path = path;
        this.pictureType = pictureType;
        this.duration = duration;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        pictureType = in.readInt();
        duration = in.readLong();
        position = in.readInt();
        num = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getPictureType() {
        return pictureType;
    }

    public void setPictureType(int pictureType) {
        this.pictureType = pictureType;
    }

    public long getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeInt(pictureType);
        dest.writeLong(duration);
        dest.writeInt(position);
        dest.writeInt(num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
