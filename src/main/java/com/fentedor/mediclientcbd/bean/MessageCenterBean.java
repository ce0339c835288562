package com.fentedor.mediclientcbd.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message of the message center; isRead is 1 once it was opened.
 */
public class MessageCenterBean implements Parcelable {

    private String id;
    private String type;
    private String content;
    private String createTime;
    private String color;
    private int isRead;
    private String route;

    public MessageCenterBean() {
    }

    protected MessageCenterBean(Parcel in) {
        id = in.readString();
        type = in.readString();
        content = in.readString();
        createTime = in.readString();
        color = in.readString();
        isRead = in.readInt();
        route = in.readString();
    }

    public static final Creator<MessageCenterBean> CREATOR = new Creator<MessageCenterBean>() {
        @Override
        public MessageCenterBean createFromParcel(Parcel in) {
            return new MessageCenterBean(in);
        }

        @Override
        public MessageCenterBean[] newArray(int size) {
            return new MessageCenterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeString(color);
        dest.writeInt(isRead);
        dest.writeString(route);
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getColor() {
        return color;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getRoute() {
        return route;
    }
}
