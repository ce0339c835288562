/*
 * Carries the content of one share (dialog title, title, text, URL, image URL and path, subtitle,
 * an extras map, an extra bundle and a share type) from the caller to ShareDialog and ShareHelper.
 * It implements Parcelable so it can travel inside Intents and Bundles. The Parcel constructor and
 * writeToParcel must read and write the fields in exactly the same order, or every later field is
 * read from the wrong slot.
 */
package com.zallalio.share;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ShareData implements Parcelable{
    /**
     * Android calls this to rebuild instances from a Parcel through the protected constructor, and
     * to allocate typed arrays.
     */
    public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel in) {
            return new ShareData(in);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };
    private String dialogTitle;
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;
    private String subtitle;
    /**
     * Written with writeSerializable, so every value put in this map must itself be Serializable
     * or parceling fails.
     */
    private HashMap<String, Object> extras;

    private Bundle extraBundle;

    /**分享类型，2为图片类型，其他为网页类型*/
    private int shareType;

    public ShareData() {
    }

    /**
     * Mirrors writeToParcel step by step, with subtitle read last; a new field must be added at
     * the same position in both methods.
     */
    protected ShareData(Parcel in) {
        dialogTitle = in.readString();
        title = in.readString();
        text = in.readString();
        url = in.readString();
        imageUrl = in.readString();
        imagePath = in.readString();
        // Unchecked cast of the deserialized map; a null map written by writeToParcel comes back
        // as null.
        extras = (HashMap<String, Object>) in.readSerializable();
        extraBundle = in.readBundle();
        shareType = in.readInt();
        subtitle = in.readString();
    }

    public HashMap<String, Object> getExtras() {
        return extras;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dialogTitle);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(imagePath);
        dest.writeSerializable(extras);
        dest.writeBundle(extraBundle);
        // ShareHelper.doShare treats 2 as an image share and any other value as a web-page share.
        dest.writeInt(shareType);
        dest.writeString(subtitle);
    }

    public int getShareType() {
        return shareType;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setExtras(HashMap<String, Object> extras) {
        this.extras = extras;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }
}
