/*
 * Carries a goods summary (icon, tag, title, goods id, price) as an Android Parcelable, so it can
 * be passed in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the five
 * strings in the same order, and CREATOR is the hook Android uses to rebuild instances from a
 * Parcel.
 */
package com.fentedor.mediclientcbd.data.order;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatGoodsData implements Parcelable {
    private String icon;
    private String tag;
    private String title;
    private String goodsId;
    private String price;

    public ChatGoodsData() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order icon, tag, title, goodsId, price, and the constructor below reads
        // back in that order, so adding or moving a field means changing both places, or values
        // land in the wrong fields.
        dest.writeString(this.icon);
        dest.writeString(this.tag);
        dest.writeString(this.title);
        dest.writeString(this.goodsId);
        dest.writeString(this.price);
    }

    protected ChatGoodsData(Parcel in) {
        this.icon = in.readString();
        this.tag = in.readString();
        this.title = in.readString();
        this.goodsId = in.readString();
        this.price = in.readString();
    }

    public static final Parcelable.Creator<ChatGoodsData> CREATOR = new Parcelable.Creator<ChatGoodsData>() {
        @Override
        public ChatGoodsData createFromParcel(Parcel source) {
            return new ChatGoodsData(source);
        }

        @Override
        public ChatGoodsData[] newArray(int size) {
            return new ChatGoodsData[size];
        }
    };

    public String getGoodsId() {
        return goodsId;
    }

    public String getIcon() {
        return icon;
    }

    public String getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
