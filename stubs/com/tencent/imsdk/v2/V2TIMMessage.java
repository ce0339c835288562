// Stand-in for the Tencent IM SDK (not served): a message: who sent it to whom, when, in which state, and its content.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_NORMAL = 2;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    String msgID;
    long timestamp;
    String sender;
    String nickName;
    String friendRemark;
    String nameCard;
    String faceUrl;
    String userID;
    String groupID;
    boolean isSelf;
    int status = V2TIM_MSG_STATUS_SENDING;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    String localCustomData;
    boolean isNeedReadReceipt;
    boolean isSupportMessageExtension;
    boolean hasRiskContent;
    V2TIMUserFullInfo revokerInfo;
    List<String> groupAtUserList = new ArrayList<>();
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;
    V2TIMSoundElem soundElem;
    V2TIMVideoElem videoElem;
    V2TIMFileElem fileElem;
    V2TIMFaceElem faceElem;
    V2TIMGroupTipsElem groupTipsElem;
    V2TIMMergerElem mergerElem;

    public String getMsgID() {
        return msgID;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getNameCard() {
        return nameCard;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    /** The other user of a one-to-one message; null for a group message. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public int getStatus() {
        return status;
    }

    public int getElemType() {
        return elemType;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public boolean isNeedReadReceipt() {
        return isNeedReadReceipt;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        isNeedReadReceipt = needReadReceipt;
    }

    public boolean isSupportMessageExtension() {
        return isSupportMessageExtension;
    }

    public void setSupportMessageExtension(boolean supportMessageExtension) {
        isSupportMessageExtension = supportMessageExtension;
    }

    public boolean hasRiskContent() {
        return hasRiskContent;
    }

    public V2TIMUserFullInfo getRevokerInfo() {
        return revokerInfo;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public V2TIMFileElem getFileElem() {
        return fileElem;
    }

    public V2TIMFaceElem getFaceElem() {
        return faceElem;
    }

    public V2TIMGroupTipsElem getGroupTipsElem() {
        return groupTipsElem;
    }

    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }
}
