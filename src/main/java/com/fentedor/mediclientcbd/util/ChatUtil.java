/*
 * Converts between Chat protocol messages and the app's ChatMessageData and ChatSessionData. It
 * also frames outgoing requests as byte strings and derives display text, notification routes and
 * session categories. A session's category comes from one of two schemes. Ids of 18 or more
 * characters carry a two-character type prefix, matched against the constants below. Shorter ids
 * fall back to the session's numeric type field. Each outgoing frame is one leading tag byte
 * followed by the serialized message, and the sort helpers reorder lists in place.
 */
package com.fentedor.mediclientcbd.util;

import android.text.Html;
import android.text.TextUtils;

import com.zallalio.chat.Chat;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.chat.ATMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okio.ByteString;

public class ChatUtil {

    /**
     * Two-character prefixes for session ids of 18 or more characters, compared against
     * sessionId.substring(0, 2).
     */
    public final static String NORMAL_MESSAGE = "20";
    public final static String SYSTEM_MESSAGE = "21";
    public final static String BROADCAST_MESSAGE = "22";
    public final static String LEARNING_MESSAGE = "23";
    public final static String LEARNING_ROOM_MESSAGE = "24";
    public final static String ACTIVITY_MESSAGE = "25";
    public final static String DOCTOR_FORUM = "26";

    /**
     * 功能:根据消息类型分别设置通知的业务类型
     */
    public static String getChatNotificationRouter(ChatSessionData item) {
        StringBuilder path = new StringBuilder("medidoctor://");
        if (item == null) {
            return path.toString();
        }

        String sessionIds = item.getSessionId();

        if (StringUtil.isEmpty(sessionIds)) {
            return path.toString();
        }
        if (sessionIds.length() < 18) {
            int type = item.getType();
            switch (type) {
                case 6:
                    path.append("systemMessage");
                    path.append("?").append("sessionId").append("=").append(sessionIds);
                    break;
                case 7:
                    path.append("broadcastMessage");
                    break;
                default:
                    path.append("chatting").append("?")
                            .append("sessionId").append("=").append(sessionIds);
                    break;
            }
            return path.toString();
        }
        String type = sessionIds.substring(0, 2);
        switch (type) {
            case NORMAL_MESSAGE:
                path.append("chatting").append("?")
                        .append("sessionId").append("=").append(sessionIds);
                break;
            case ACTIVITY_MESSAGE:
                path.append("activityList");
                break;
            case SYSTEM_MESSAGE:
                path.append("systemMessage").append("?")
                        .append("sessionId").append("=").append(sessionIds);
                break;
            case BROADCAST_MESSAGE:
                path.append("broadcastMessage");
                break;
            case LEARNING_MESSAGE:
                // LEARNING_MESSAGE and DOCTOR_FORUM both route to learningMeetingList, passing the
                // session nickname as title instead of the id.
                path.append("learningMeetingList").append("?")
                        .append("title").append("=").append(item.getNickname());
                break;
            case DOCTOR_FORUM:
                path.append("learningMeetingList").append("?")
                        .append("title").append("=").append(item.getNickname());
                break;
        }
        return path.toString();
    }

    /**
     * 获取智能回复消息
     */
    public static ByteString getAutoReplyMessage(String sessionId) {
        // The request carries a freshly generated uid and the given session id.
        Chat.IntellectReply.Builder builder = Chat.IntellectReply.newBuilder();
        builder.setUid(CommonUtil.getUUId());
        builder.setSessionId(sessionId);
        byte[] bytes = builder.build().toByteArray();
        // The buffer is one byte longer than the payload and is filled completely, so array()
        // holds exactly the tag byte 6 followed by the serialized bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length + 1);
        byteBuffer.put((byte) 6);
        byteBuffer.put(bytes);
        return ByteString.of(byteBuffer.array());
    }

    /**
     * 获取聊天的Bean
     */
    public static ChatMessageData getChatMessage(Chat.ChatMsg msg, int readMessageStatus) {
        // Null in gives null out; parse helpers below add that null to their result lists.
        if (msg == null) {
            return null;
        }

        ChatMessageData bean = new ChatMessageData();
        bean.setUid(msg.getUid());
        bean.setMid(msg.getMid());
        bean.setText(msg.getText());
        bean.setAttach(msg.getAttach());
        bean.setThumbnail(msg.getThumbnail());
        bean.setMedialen(msg.getMedialen());
        bean.setSender(msg.getSender());
        bean.setTime(msg.getTime());
        bean.setSessionId(msg.getSessionId());
        bean.setType(msg.getTypeValue());
        bean.setRedpackId(msg.getRedpackId());
        bean.setGoodsId(msg.getGoodsId());
        bean.setExtend(msg.getExtend());
        bean.setTag(msg.getTag());
        bean.setNotifyType(msg.getNotifyType());
        // Callers pass 0 for history messages and 1 for newly received ones.
        bean.setReadMessageStatus(readMessageStatus);
        return bean;
    }

    /**
     * 获取ChatSessionData
     */
    public static ChatSessionData getChatSessionData(ChatMessageData message) {
        ChatSessionData sessionData = new ChatSessionData();
        sessionData.setSender(message.getSender());
        sessionData.setSessionId(message.getSessionId());
        sessionData.setStatus(message.getStatus());
        sessionData.setText(message.getText());
        sessionData.setType(message.getType());
        sessionData.setTime(message.getTime());
        // The @ flag is computed only when no chat is open, the sender is not the current user,
        // the type is 0 and extend is non-empty; otherwise setHasAt is not called.
        if (!AppCache.isIsChatting() && !MemberCacheManager.getInstance().isSelf(message.getSender())
                && message.getType() == 0 && !StringUtil.isEmpty(message.getExtend())) {

            // extend is parsed as JSON; a null result or a null id list leaves hasAt false.
            ATMessageData data = JsonUtil.getObject(message.getExtend(), ATMessageData.class);
            boolean isSelf = false;
            if (data != null) {
                if (data.getUserIds() != null) {
                    // Stops at the first listed user id that belongs to the current user.
                    for (String uid : data.getUserIds()) {
                        boolean is = MemberCacheManager.getInstance().isSelf(uid);
                        if (is) {
                            isSelf = true;
                            break;
                        }
                    }
                }
            }
            sessionData.setHasAt(isSelf);
        }
        return sessionData;
    }

    /**
     * 获取查询会话消息列表
     */
    public static ByteString getQueryMessage(Chat.QueryMsg bean) {
        // Same framing as the other requests, with tag byte 3; bean must be non-null.
        byte[] bytes = bean.toByteArray();
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length + 1);
        byteBuffer.put((byte) 3);
        byteBuffer.put(bytes);
        return ByteString.of(byteBuffer.array());
    }

    /**
     * 是否是学习临床直播消息
     */
    public static boolean isLearningRoomMessage(String sessionId) {
        // Short ids always return false, whatever their content.
        if (!StringUtil.isEmpty(sessionId) && sessionId.length() >= 18) {
            String type = sessionId.substring(0, 2);
            if (TextUtils.equals(type, LEARNING_ROOM_MESSAGE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是学习大咖直播消息
     */
    public static boolean isLearningMessage(String sessionId) {
        if (!StringUtil.isEmpty(sessionId) && sessionId.length() >= 18) {
            String type = sessionId.substring(0, 2);
            if (TextUtils.equals(type, LEARNING_MESSAGE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 解析聊天历史列表
     */
    public static List<ChatMessageData> parseChatHistoryMessage(List<Chat.ChatMsg> messageList) {
        // Never returns null: null or empty input gives an empty list, and order follows the
        // input.
        List<ChatMessageData> dataList = new ArrayList<>();
        if (messageList != null && !messageList.isEmpty()) {
            for (Chat.ChatMsg msg : messageList) {
                ChatMessageData data = getChatMessage(msg, 0);
                dataList.add(data);
            }
        }
        return dataList;
    }

    /**
     * 解析聊天历未读消息列表
     */
    public static List<ChatMessageData> parseChatNewMessageList(List<Chat.ChatMsg> messageList) {
        List<ChatMessageData> dataList = new ArrayList<>();
        if (messageList != null && !messageList.isEmpty()) {
            for (Chat.ChatMsg msg : messageList) {
                // Same mapping as the history parser, but marks every entry with read status 1.
                ChatMessageData data = getChatMessage(msg, 1);
                dataList.add(data);
            }
        }
        return dataList;
    }

    /**
     * 将聊天消息转换为发送用的ByteString
     */
    public static ByteString toMessageByteString(ChatMessageData bean) {
        Chat.ChatMsg.Builder builder = Chat.ChatMsg.newBuilder();
        // Replaced further down by bean.getMid().
        builder.setMid(0);
        // UID
        if (!StringUtil.isEmpty(bean.getUid())) {
            builder.setUid(bean.getUid());
        }
        // MID
        builder.setMid(bean.getMid());
        // TEXT
        if (!StringUtil.isEmpty(bean.getText())) {
            builder.setText(bean.getText());
        }
        // ATTACH
        if (!StringUtil.isEmpty(bean.getAttach())) {
            builder.setAttach(bean.getAttach());
        }
        // MEDIALEN
        if (!StringUtil.isEmpty(bean.getMedialen())) {
            builder.setMedialen(bean.getMedialen());
        }
        // SENDER
        if (!StringUtil.isEmpty(bean.getSender())) {
            builder.setSender(bean.getSender());
        }
        // SESSION ID
        if (!StringUtil.isEmpty(bean.getSessionId())) {
            builder.setSessionId(bean.getSessionId());
        }
        // MSG TYPE
        builder.setTypeValue(bean.getType());
        // SEND TIME
        builder.setTime(bean.getTime());

        // THUMBNAIL
        if (!StringUtil.isEmpty(bean.getThumbnail())) {
            builder.setThumbnail(bean.getThumbnail());
        }
        // 红包id
        if (!StringUtil.isEmpty(bean.getRedpackId())) {
            builder.setRedpackId(bean.getRedpackId());
        }
        // 商品id
        if (!StringUtil.isEmpty(bean.getGoodsId())) {
            builder.setGoodsId(bean.getGoodsId());
        }
        // 扩展
        if (!StringUtil.isEmpty(bean.getExtend())) {
            builder.setExtend(bean.getExtend());
        }
        if (!StringUtil.isEmpty(bean.getTag())) {
            builder.setTag(bean.getTag());
        }
        //通知类型
        if (!StringUtil.isEmpty(bean.getNotifyType())) {
            builder.setNotifyType(bean.getNotifyType());
        }

        // Framed with tag byte 1 ahead of the serialized message.
        byte[] bytes = builder.build().toByteArray();
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length + 1);
        byteBuffer.put((byte) 1);
        byteBuffer.put(bytes);
        return ByteString.of(byteBuffer.array());
    }

    /**
     * 获取聊天的类型
     */
    public static String getChatType(ChatMessageData item) {
        int type = item.getType();
        String text = item.getText();
        return getChatTip(type, text);
    }

    /**
     * 获取聊天类型描述
     */
    public static String getChatType(ChatSessionData item) {
        int type = item.getType();
        String text = item.getText();
        return getChatTip(type, text);
    }

    /**
     * Types 0, 6, 7 and 9 keep the text as is; types 5 and 13 wrap it in brackets; types 8, 10 and
     * 12 prefix a label, e.g. type 12 with "a.pdf" gives "[文件]a.pdf". Other listed types replace
     * it with a fixed label, and unlisted types get a bracketed string resource.
     */
    private static String getChatTip(int type, String text) {
        switch (type) {
            case 0:
            case 6:
            case 7:
            case 9:
                break;
            case 1:
                text = "[图片]";
                break;
            case 2:
                text = "[语音]";
                break;
            case 3:
                text = "[视频]";
                break;
            case 4:
                text = "[红包]";
                break;
            case 5:
                text = "[" + text + "]";
                break;
            case 8:
                text = "[链接]" + text;
                break;
            case 10:
                text = "[转诊]" + text;
                break;
            case 11:
            case 14:
                //订单使用固定文字
                text = "[订单]";
                break;
            case 12:
                text = "[文件]" + text;
                break;
            case 13:
                text = "[" + text + "]";
                break;
            case 15:
                text = "[健康档案]";
                break;
            default:
                text = "[" + CommonUtil.getString(R.string.chat_unknown_message) + "]";
                break;
        }
        // Html.fromHtml strips markup and decodes entities, so "a &amp; b" becomes "a & b".
        return Html.fromHtml(text).toString();
    }

    /**
     * 判断是否是普通对话
     */
    public static boolean isNormalMessage(ChatSessionData item) {
        // A null item or an empty session id counts as normal, so the method returns true.
        if (item != null) {
            String sessionId = item.getSessionId();
            if (!StringUtil.isEmpty(sessionId)) {
                //新机制
                if (sessionId.length() >= 18) {
                    // For long ids only the "20" prefix counts as normal.
                    String type = sessionId.substring(0, 2);
                    return TextUtils.equals(type, NORMAL_MESSAGE);
                } else {
                    //如果两条任何一条成立，代表不是系统的通知消息 FALSE
                    return !(item.getType() == 6 || item.getType() == 7);
                }
            }
        }
        return true;
    }

    /**
     * 判断是否是学习直播会话
     */
    public static boolean isNotNeedDeleteConversion(ChatSessionData sessionData) {
        // True only for long ids with the "23" prefix; sessionData must be non-null.
        return isLearningMessage(sessionData.getSessionId());
    }

    //按时间倒序排列会话
    public static void sortChatSessionMessageList(List<ChatSessionData> data) {
        Collections.sort(data, new Comparator<ChatSessionData>() {
            @Override
            public int compare(ChatSessionData o1, ChatSessionData o2) {
                // Comparing o2 with o1 gives newest first. The time goes through a string into
                // Double, so a non-numeric value throws NumberFormatException out of the sort.
                return new Double(o2.getTime() + "").compareTo(new Double(o1.getTime() + ""));
            }
        });
    }

    //按时间正序排列消息
    public static void sortChatMessageList(List<ChatMessageData> data) {
        Collections.sort(data, new Comparator<ChatMessageData>() {
            @Override
            public int compare(ChatMessageData o1, ChatMessageData o2) {
                // Ascending by time; when either time fails to parse, the pair compares as 1,
                // placing o1 after o2.
                double time1;
                double time2;
                try {
                    time1 = Double.parseDouble(o1.getTime() + "");
                    time2 = Double.parseDouble(o2.getTime() + "");
                } catch (NumberFormatException e) {
                    return 1;
                }
                return Double.compare(time1, time2);
            }
        });
    }
}
