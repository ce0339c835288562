/*
 * Carries the result of opening a red packet: the owner's portrait and nickname, the packet
 * slogan, status, amount, a hint about how many packets remain, the currency unit and whether to
 * show the receive dialog. It implements Parcelable, so it can be passed in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and the
 * framework rebuilds the object through CREATOR.
 */
package com.fentedor.mediclientcbd.data.redpacket;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenRedPacketData implements Parcelable {

    /**
     * 头像
     */
    private String ownerPortrait;
    /**
     * 昵称
     */
    private String ownerNickName;
    /**
     * 红包标语
     */
    private String desc;
    /**
     * 状态
     */
    private String status;
    /**
     * 金额
     */
    private String amount;
    /**
     * 还剩多少个红包提示
     */
    private String redpackHint;
    /**
     * 币种
     */
    private String unit;
    /**
     * 是否显示红包领取弹窗
     */
    private boolean isShowDialog;


    /**
     * No-argument constructor for building the object through its setters.
     */
    public OpenRedPacketData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings and then one byte. The Parcel constructor reads them back in this exact
     * order, so a field added here must also be added at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ownerPortrait);
        dest.writeString(this.ownerNickName);
        dest.writeString(this.desc);
        dest.writeString(this.status);
        dest.writeString(this.amount);
        dest.writeString(this.redpackHint);
        dest.writeString(this.unit);
        // The boolean travels as a byte: 1 for true, 0 for false.
        dest.writeByte(this.isShowDialog ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the order writeToParcel wrote them. A mismatch would put values into the
     * wrong fields or read past the end of the data.
     */
    protected OpenRedPacketData(Parcel in) {
        this.ownerPortrait = in.readString();
        this.ownerNickName = in.readString();
        this.desc = in.readString();
        this.status = in.readString();
        this.amount = in.readString();
        this.redpackHint = in.readString();
        this.unit = in.readString();
        // Any nonzero byte is read as true.
        this.isShowDialog = in.readByte() != 0;
    }

    /**
     * Parcelable requires a public static final field named CREATOR, which Android uses to
     * recreate instances and arrays.
     */
    public static final Creator<OpenRedPacketData> CREATOR = new Creator<OpenRedPacketData>() {
        @Override
        public OpenRedPacketData createFromParcel(Parcel source) {
            return new OpenRedPacketData(source);
        }

        @Override
        public OpenRedPacketData[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new OpenRedPacketData[size];
        }
    };

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getOwnerNickName() {
        return ownerNickName;
    }

    public String getOwnerPortrait() {
        return ownerPortrait;
    }

    public String getRedpackHint() {
        return redpackHint;
    }

    public String getStatus() {
        return status;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setOwnerNickName(String ownerNickName) {
        this.ownerNickName = ownerNickName;
    }

    public void setOwnerPortrait(String ownerPortrait) {
        this.ownerPortrait = ownerPortrait;
    }

    public void setRedpackHint(String redpackHint) {
        this.redpackHint = redpackHint;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
