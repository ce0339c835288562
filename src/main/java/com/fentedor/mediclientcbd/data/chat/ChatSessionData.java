/*
 * Describes one chat session: message text, sender, time, type and status, together with the
 * session's name, portrait, chat type, group membership, pin flag, @-mention flag, unread count
 * and a portrait-update flag. It is filled either all at once by the sixteen-argument constructor
 * or field by field through setters. Several booleans have two getter names and two setter names,
 * and each pair reads or writes the same field.
 */
package com.fentedor.mediclientcbd.data.chat;

/**
 * 会话添加用户数据库实体 多对多 会话表
 */

public class ChatSessionData {
    private Long id;
    private String text;//消息内容
    private String sender;//发送者id
    private long time;//消息时间戳
    private String sessionId;//会话id
    private int type;//消息类型
    private int status;//消息状态
    private String nickname;//会话名称
    private String portrait;//会话头像
    private int chatType;//会话类型
    private boolean isExistGroup;//是否在群中 true在 false不在

    private boolean isStick;//是否置顶 true置顶 false 没置顶
    private String goodsTag;//商品标签
    private boolean hasAt;//有人@
    /**
     * unreadCount accepts any int, with no lower bound; it starts at 0 and changes only through
     * the constructor or setUnreadCount.
     */
    private int unreadCount;
    private boolean isUpdatePortrait;//是否更新头像

    /**
     * Arguments go to the fields of the same names in the order listed. Arguments of the same type
     * can be passed out of order without a compile error, so swapping type and status (both int)
     * or isStick and hasAt (both boolean) would go unnoticed.
     */
    public ChatSessionData(Long id,
                           String text,
                           String sender,
                           long time,
                           String sessionId,
                           int type,
                           int status,
                           String nickname,
                           String portrait,
                           int chatType,
                           boolean isExistGroup,
                           boolean isStick,
                           String goodsTag,
                           boolean hasAt,
                           int unreadCount,
                           boolean isUpdatePortrait) {
        this.id = id;
        this.text = text;
        this.sender = sender;
        this.time = time;
        this.sessionId = sessionId;
        this.type = type;
        this.status = status;
        this.nickname = nickname;
        this.portrait = portrait;
        this.chatType = chatType;
        this.isExistGroup = isExistGroup;
        this.isStick = isStick;
        this.goodsTag = goodsTag;
        this.hasAt = hasAt;
        this.unreadCount = unreadCount;
        this.isUpdatePortrait = isUpdatePortrait;
    }

    /**
     * Sets isUpdatePortrait to false, which is already the default for a boolean; the other fields
     * start at null, 0 or false.
     */
    public ChatSessionData() {
        this.isUpdatePortrait = false;
    }

    public int getChatType() {
        return this.chatType;
    }

    public String getGoodsTag() {
        return this.goodsTag;
    }

    /**
     * getHasAt and isHasAt return the same field, as do getIsExistGroup/isExistGroup,
     * getIsStick/isStick and getIsUpdatePortrait/isUpdatePortrait.
     */
    public boolean getHasAt() {
        return this.hasAt;
    }

    public Long getId() {
        return this.id;
    }

    public boolean getIsExistGroup() {
        return this.isExistGroup;
    }

    public boolean getIsStick() {
        return this.isStick;
    }

    public boolean getIsUpdatePortrait() {
        return isUpdatePortrait;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public String getSender() {
        return this.sender;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public int getStatus() {
        return this.status;
    }

    public boolean isStick() {
        return isStick;
    }

    public String getText() {
        return this.text;
    }

    public long getTime() {
        return this.time;
    }

    public int getType() {
        return this.type;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public boolean isExistGroup() {
        return isExistGroup;
    }

    public boolean isHasAt() {
        return hasAt;
    }

    public boolean isUpdatePortrait() {
        return this.isUpdatePortrait;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * setExistGroup and setIsExistGroup write the same field, as do setStick/setIsStick and
     * setUpdatePortrait/setIsUpdatePortrait.
     */
    public void setExistGroup(boolean existGroup) {
        isExistGroup = existGroup;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public void setHasAt(boolean hasAt) {
        this.hasAt = hasAt;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsExistGroup(boolean isExistGroup) {
        this.isExistGroup = isExistGroup;
    }

    public void setIsStick(boolean isStick) {
        this.isStick = isStick;
    }

    public void setIsUpdatePortrait(boolean isUpdatePortrait) {
        this.isUpdatePortrait = isUpdatePortrait;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUpdatePortrait(boolean updatePortrait) {
        this.isUpdatePortrait = updatePortrait;
    }
}
