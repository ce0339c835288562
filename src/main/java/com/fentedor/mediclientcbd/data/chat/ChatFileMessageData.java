/*
 * Describes a file sent in chat (name, path, suffix, length and a source type) and implements
 * Parcelable so Android can pass it between components. writeToParcel writes the five fields in a
 * fixed order, the protected Parcel constructor reads them back in that same order, and CREATOR is
 * the entry point Android uses to rebuild instances and arrays.
 */
package com.fentedor.mediclientcbd.data.chat;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件传输实体
 */

public class ChatFileMessageData implements Parcelable {

    private String fileName;
    private String filePath;
    private String suffix;
    private long length;
    //消息来源，默认为 "2"
    private String sourceType = "2";

    public ChatFileMessageData() {
        super();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in ChatFileMessageData(Parcel). A new field has to go at
        // the same position in both, or the values after it shift into the wrong fields.
        dest.writeString(this.fileName);
        dest.writeString(this.filePath);
        dest.writeString(this.suffix);
        dest.writeLong(this.length);
        dest.writeString(this.sourceType);
    }

    protected ChatFileMessageData(Parcel in) {
        this.fileName = in.readString();
        this.filePath = in.readString();
        this.suffix = in.readString();
        this.length = in.readLong();
        this.sourceType = in.readString();
    }

    public static final Creator<ChatFileMessageData> CREATOR = new Creator<ChatFileMessageData>() {
        @Override
        public ChatFileMessageData createFromParcel(Parcel source) {
            return new ChatFileMessageData(source);
        }

        @Override
        public ChatFileMessageData[] newArray(int size) {
            return new ChatFileMessageData[size];
        }
    };

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getLength() {
        return length;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
