/*
 * Represents one chat message, holding its network and local attachments, send status, red-packet
 * fields and read flags. It is built either through the long constructor, which takes every value
 * except notifyType and the callback, or empty through the no-arg constructor. Only the no-arg
 * path sets redpacketStatus to "WAIT_RECEIVE"; the long constructor takes whatever is passed. A
 * progress callback for file uploads can be attached; it is held only in this object and is
 * shared, as the same reference, by any clone(). toString prints every field, including the
 * callback object.
 */
package com.fentedor.mediclientcbd.data.chat;

/**
 * 聊天详情信息
 */

public class ChatMessageData implements Cloneable {
    private Long id;
    private String uid;//发送者id，用于去重
    /**
     * mid is a primitive long, so an unset value reads as 0, unlike the boxed id, which stays
     * null.
     */
    private long mid;//消息记录的ID
    private String text;//消息内容
    private String attach;//消息内容-网络
    private String localAttach;//消息内容-本地
    private String medialen;//音频时长
    private String sender;//发送者账号
    private long time;//消息时间戳
    private String sessionId;//会话id
    /**
     * type and status accept any int; nothing here checks their range.
     */
    private int type;//消息类型
    private String thumbnail;//缩略图
    //消息状态
    private int status;
    private String redpackId;//红包id
    private String redpacketStatus;//红包状态，默认 WAIT_RECEIVE
    private boolean isAudioUnread;//语音消息是否未读
    private String goodsId;//商品id
    private String extend;//拓展字段
    private String tag;//标签

    //消息类型(通知展示类型,未读消息通知)
    private String notifyType;
    //标记消息是否已读
    private int readMessageStatus;

    /**
     * Neither constructor sets this, so getProgressCallback returns null until setProgressCallback
     * is called.
     */
    private ChatFileProgressCallback mProgressCallback;

    /**
     * Assigns the twenty arguments to the fields of the same names, leaving notifyType and
     * mProgressCallback null. Arguments of the same type can be swapped without a compile error,
     * for example uid and text, or status and readMessageStatus.
     */
    public ChatMessageData(Long id,
                           String uid,
                           long mid,
                           String text,
                           String attach,
                           String localAttach,
                           String medialen,
                           String sender,
                           long time,
                           String sessionId,
                           int type,
                           String thumbnail,
                           int status,
                           String redpackId,
                           String redpacketStatus,
                           boolean isAudioUnread,
                           String goodsId,
                           String extend,
                           String tag,
                           int readMessageStatus) {
        this.id = id;
        this.uid = uid;
        this.mid = mid;
        this.text = text;
        this.attach = attach;
        this.localAttach = localAttach;
        this.medialen = medialen;
        this.sender = sender;
        this.time = time;
        this.sessionId = sessionId;
        this.type = type;
        this.thumbnail = thumbnail;
        this.status = status;
        this.redpackId = redpackId;
        this.redpacketStatus = redpacketStatus;
        this.isAudioUnread = isAudioUnread;
        this.goodsId = goodsId;
        this.extend = extend;
        this.tag = tag;
        this.readMessageStatus = readMessageStatus;
    }

    /**
     * Object.clone makes a shallow copy: primitives and String references are copied, and the
     * clone shares the same mProgressCallback object, so progress reported through either copy
     * reaches one callback. The throws clause remains, so callers still have to handle
     * CloneNotSupportedException.
     */
    @Override
    public ChatMessageData clone() throws CloneNotSupportedException {
        return (ChatMessageData) super.clone();
    }

    /**
     * Apart from the "WAIT_RECEIVE" default, every field starts at null, 0 or false.
     */
    public ChatMessageData() {
        this.redpacketStatus = "WAIT_RECEIVE";
    }

    public String getAttach() {
        return attach;
    }

    public String getExtend() {
        return extend;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public Long getId() {
        return id;
    }

    /**
     * getIsAudioUnread and isAudioUnread read the same field, and setIsAudioUnread and
     * setAudioUnread both write it.
     */
    public boolean getIsAudioUnread() {
        return isAudioUnread;
    }

    public String getLocalAttach() {
        return localAttach;
    }

    public String getMedialen() {
        return medialen;
    }

    public long getMid() {
        return mid;
    }

    public ChatFileProgressCallback getProgressCallback() {
        return mProgressCallback;
    }

    public int getReadMessageStatus() {
        return readMessageStatus;
    }

    public String getRedpackId() {
        return redpackId;
    }

    public String getRedpacketStatus() {
        return redpacketStatus;
    }

    public String getSender() {
        return sender;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAudioUnread() {
        return isAudioUnread;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setAudioUnread(boolean audioUnread) {
        isAudioUnread = audioUnread;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsAudioUnread(boolean isAudioUnread) {
        this.isAudioUnread = isAudioUnread;
    }

    public void setLocalAttach(String localAttach) {
        this.localAttach = localAttach;
    }

    public void setMedialen(String medialen) {
        this.medialen = medialen;
    }

    public void setMid(long mid) {
        this.mid = mid;
    }

    public void setProgressCallback(ChatFileProgressCallback progressCallback) {
        mProgressCallback = progressCallback;
    }

    public void setReadMessageStatus(int readMessageStatus) {
        this.readMessageStatus = readMessageStatus;
    }

    public void setRedpackId(String redpackId) {
        this.redpackId = redpackId;
    }

    public void setRedpacketStatus(String redpacketStatus) {
        this.redpacketStatus = redpacketStatus;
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

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(String notifyType) {
        this.notifyType = notifyType;
    }

    /**
     * Each String value is wrapped in single quotes, so a null value prints as 'null'; the
     * callback is printed through its own toString.
     */
    @Override
    public String toString() {
        return "ChatMessageData{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", mid=" + mid +
                ", text='" + text + '\'' +
                ", attach='" + attach + '\'' +
                ", localAttach='" + localAttach + '\'' +
                ", medialen='" + medialen + '\'' +
                ", sender='" + sender + '\'' +
                ", time=" + time +
                ", sessionId='" + sessionId + '\'' +
                ", type=" + type +
                ", thumbnail='" + thumbnail + '\'' +
                ", status=" + status +
                ", redpackId='" + redpackId + '\'' +
                ", redpacketStatus='" + redpacketStatus + '\'' +
                ", isAudioUnread=" + isAudioUnread +
                ", goodsId='" + goodsId + '\'' +
                ", extend='" + extend + '\'' +
                ", tag='" + tag + '\'' +
                ", notifyType='" + notifyType + '\'' +
                ", readMessageStatus=" + readMessageStatus +
                ", mProgressCallback=" + mProgressCallback +
                '}';
    }
}
