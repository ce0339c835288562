/*
 * Describes one chat contact or session and fills two roles. As a Parcelable, its fields are
 * written and rebuilt one by one in a fixed order. As an IndexableEntity of the indexablerv
 * library, it exposes nickname as the text to index and receives a pinyin value back through
 * setFieldPinyinIndexBy. Both roles share the nickname and pinyin fields, so a change made through
 * either path is seen by the other.
 */
package com.fentedor.mediclientcbd.data.chat;

import android.os.Parcel;
import android.os.Parcelable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 会话详细信息
 * 用户聊天 客服聊天 最近聊天公用此实体类
 */

public class ChatInfoData implements IndexableEntity, Parcelable {
    private String userId;
    private String nickname;
    private String portrait;
    /**
     * chatType and status are plain ints with no range check; this class does not define what
     * their values mean.
     */
    private int chatType;
    private int status;
    private String pinyin;
    //是否处于群中 true处于群 false 不在群内
    private boolean isExistGroup;
    //群份数
    private String groupSizeText;
    //商品标签
    private String goodsTag;

    public ChatInfoData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.portrait);
        dest.writeInt(this.chatType);
        dest.writeInt(this.status);
        dest.writeString(this.pinyin);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isExistGroup ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupSizeText);
        dest.writeString(this.goodsTag);
    }

    /**
     * Reads must follow writeToParcel exactly: three strings, two ints, pinyin, the group byte,
     * then the two tag strings. For example, swapping the chatType and status reads here alone
     * would silently swap their values after a round trip.
     */
    protected ChatInfoData(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.portrait = in.readString();
        this.chatType = in.readInt();
        this.status = in.readInt();
        this.pinyin = in.readString();
        this.isExistGroup = in.readByte() != 0;
        this.groupSizeText = in.readString();
        this.goodsTag = in.readString();
    }

    public static final Creator<ChatInfoData> CREATOR = new Creator<ChatInfoData>() {
        @Override
        public ChatInfoData createFromParcel(Parcel source) {
            return new ChatInfoData(source);
        }

        @Override
        public ChatInfoData[] newArray(int size) {
            return new ChatInfoData[size];
        }
    };

    public int getChatType() {
        return chatType;
    }

    /**
     * Returns nickname, so the index is built from the display name; a null nickname gives null
     * index text.
     */
    @Override
    public String getFieldIndexBy() {
        return nickname;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public String getGroupSizeText() {
        return groupSizeText;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isExistGroup() {
        return isExistGroup;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setExistGroup(boolean existGroup) {
        isExistGroup = existGroup;
    }

    /**
     * Writes straight into nickname, so setFieldIndexBy and setNickname have the same effect.
     */
    @Override
    public void setFieldIndexBy(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setGroupSizeText(String groupSizeText) {
        this.groupSizeText = groupSizeText;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
