/*
 * Holds a red packet being sent in a session: its id, token type, amount, share count,
 * description, password, session id, integer packet type, freeze flag, month count and balance. It
 * is Parcelable so it can be passed between components. writeToParcel and the Parcel constructor
 * use one shared field order that differs from declaration order, so both must change together.
 * setDesc is the only setter that alters its input, replacing an empty description with the app's
 * string resource.
 */
package com.fentedor.mediclientcbd.data.redpacket;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.util.CommonUtil;

/**
 * 会话红包实体
 */

public class SendRedPacketData implements Parcelable {

    private String redpacketId;

    private String tokentype;

    private String amount;
    //红包个数
    private String sharenum;

    private String desc;

    private String password;

    private String sessionId;
    private int packType;//红包类型
    private boolean hasFreeze;//是否冻结
    private String month;//月数
    private String balance;//余额

    /**
     * No-argument constructor for building the object through its setters. desc stays null until
     * setDesc is called.
     */
    public SendRedPacketData() {
    }

    // Falls back to the default greeting when no description is given
    public void setDesc(String desc) {
        // The Parcel constructor assigns desc directly, so this fallback applies only through the
        // setter.
        this.desc = StringUtil.isEmpty(desc) ? CommonUtil.getString(R.string.make_money) : desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in this order: amount, desc, packType, sessionId, sharenum, tokentype, password,
     * redpacketId, hasFreeze, month, balance. The Parcel constructor relies on this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.amount);
        dest.writeString(this.desc);
        dest.writeInt(this.packType);
        dest.writeString(this.sessionId);
        dest.writeString(this.sharenum);
        dest.writeString(this.tokentype);
        dest.writeString(this.password);
        dest.writeString(this.redpacketId);
        // The boolean travels as a byte: 1 for true, 0 for false.
        dest.writeByte(this.hasFreeze ? (byte) 1 : (byte) 0);
        dest.writeString(this.month);
        dest.writeString(this.balance);
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Reordering either side would shift
     * values into the wrong fields, for example an int read from where a string was written.
     */
    protected SendRedPacketData(Parcel in) {
        this.amount = in.readString();
        this.desc = in.readString();
        this.packType = in.readInt();
        this.sessionId = in.readString();
        this.sharenum = in.readString();
        this.tokentype = in.readString();
        this.password = in.readString();
        this.redpacketId = in.readString();
        // Any nonzero byte is read as true.
        this.hasFreeze = in.readByte() != 0;
        this.month = in.readString();
        this.balance = in.readString();
    }

    /**
     * Parcelable requires a public static final field named CREATOR, which Android uses to rebuild
     * instances and arrays.
     */
    public static final Creator<SendRedPacketData> CREATOR = new Creator<SendRedPacketData>() {
        @Override
        public SendRedPacketData createFromParcel(Parcel source) {
            return new SendRedPacketData(source);
        }

        @Override
        public SendRedPacketData[] newArray(int size) {
            return new SendRedPacketData[size];
        }
    };


    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getDesc() {
        return desc;
    }

    public String getMonth() {
        return month;
    }

    public int getPackType() {
        return packType;
    }

    public String getPassword() {
        return password;
    }

    public String getRedpacketId() {
        return redpacketId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSharenum() {
        return sharenum;
    }

    public String getTokentype() {
        return tokentype;
    }

    public boolean isHasFreeze() {
        return hasFreeze;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setHasFreeze(boolean hasFreeze) {
        this.hasFreeze = hasFreeze;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Accepts any int with no range check.
     */
    public void setPackType(int packType) {
        this.packType = packType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * The share count is kept as a string, unparsed and unchecked.
     */
    public void setSharenum(String sharenum) {
        this.sharenum = sharenum;
    }

    public void setTokentype(String tokentype) {
        this.tokentype = tokentype;
    }
}
