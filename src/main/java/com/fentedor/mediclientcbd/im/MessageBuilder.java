/*
 * Static factories that build outgoing ChatMessageData objects and the history query protobuf.
 * Each chat factory starts from createMessage, which fills in the sender, the session id, a fresh
 * uid, the current time and a sending status. It then sets the type code and reuses the text,
 * attach, localAttach, thumbnail and extend fields in a way specific to that type.
 * IMMessageManager.sendMessage switches on these type codes to decide whether a local file must be
 * uploaded before sending.
 */
package com.fentedor.mediclientcbd.im;

import com.zallalio.chat.Chat;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageStatus;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.util.CommonUtil;

/**
 * 创建消息
 */
public class MessageBuilder {

    /**
     * 创建文本消息
     *
     * @param text
     * @return
     */
    public static ChatMessageData createTextMessage(String text, String ext) {
        // The ext argument is passed to createMessage as the session id; type 0 falls into the
        // text branch of IMMessageManager.sendMessage.
        ChatMessageData messageData = createMessage(ext);
        messageData.setText(text);
        messageData.setType(0);
        return messageData;
    }

    /**
     * 创建图片消息
     *
     * @param localUrl
     * @return
     */
    public static ChatMessageData createImageMessage(String localUrl, String ext) {
        // Only localAttach is set here; sendImageMessage fills attach with the uploaded URL later.
        ChatMessageData messageData = createMessage(ext);
        messageData.setType(1);
        messageData.setLocalAttach(localUrl);
        return messageData;
    }

    /**
     * 创建视频消息
     *
     * @param localUrl
     * @return
     */
    public static ChatMessageData createVideoMessage(String localUrl, String mediaLen, String thumbnail, String ext) {
        ChatMessageData messageData = createMessage(ext);
        messageData.setType(3);
        messageData.setLocalAttach(localUrl);
        // The caller's thumbnail is kept until the video upload succeeds; it is then replaced by
        // the uploaded thumbnail URL.
        messageData.setThumbnail(thumbnail);
        messageData.setMedialen(mediaLen);
        return messageData;
    }

    /**
     * 转发视频消息
     *
     * @param fileId
     * @return
     */
    public static ChatMessageData createVideoForwardingMessage(String fileId, String mediaLen, String thumbnail, String ext) {
        // Unlike createVideoMessage, attach holds an already uploaded file id and localAttach is
        // left unset, which matches sendForwardMesasge skipping the upload. The text is set to a
        // fixed label.
        ChatMessageData messageData = createMessage(ext);
        messageData.setText("视频");
        messageData.setType(3);
        messageData.setAttach(fileId);
        messageData.setThumbnail(thumbnail);
        messageData.setMedialen(mediaLen);
        return messageData;
    }

    /**
     * 创建语音消息
     *
     * @param localUrl
     * @return
     */
    public static ChatMessageData createAudioMessage(String localUrl, String mediaLen, String ext) {
        // mediaLen is passed on to uploadAudio when the message is sent.
        ChatMessageData messageData = createMessage(ext);
        messageData.setType(2);
        messageData.setLocalAttach(localUrl);
        messageData.setMedialen(mediaLen);
        return messageData;
    }

    /**
     * 创建商品消息
     *
     * @param goodsInfo
     * @return
     */
    public static ChatMessageData createGoodsMessage(String sessionId, ChatGoodsData goodsInfo) {
        // A null goodsInfo still yields a type 5 message with only the base fields. Otherwise the
        // title goes in text, the icon in thumbnail and the price in extend.
        ChatMessageData messageData = createMessage(sessionId);
        messageData.setType(5);
        if (goodsInfo != null) {
            messageData.setText(goodsInfo.getTitle());
            messageData.setThumbnail(goodsInfo.getIcon());
            messageData.setGoodsId(goodsInfo.getGoodsId());
            messageData.setExtend(goodsInfo.getPrice());
            messageData.setTag(goodsInfo.getTag());

        }
        return messageData;
    }


    /**
     * 创建商品消息
     *
     * @param goodsInfo
     * @return
     */
    public static ChatMessageData createTemporaryGoodsMessage(String sessionId, ChatGoodsData goodsInfo) {
        ChatMessageData messageData = createMessage(sessionId);
        // The sending status set by createMessage is overwritten with MESSAGE_STATUS_NONE, and the
        // type comes from ChatMessageStatus. The goods fields are filled as in createGoodsMessage.
        messageData.setStatus(ChatMessageStatus.MESSAGE_STATUS_NONE);
        messageData.setType(ChatMessageStatus.MESSAGE_TEMPORARY_GOODS);
        if (goodsInfo != null) {
            messageData.setText(goodsInfo.getTitle());
            messageData.setThumbnail(goodsInfo.getIcon());
            messageData.setGoodsId(goodsInfo.getGoodsId());
            messageData.setExtend(goodsInfo.getPrice());
            messageData.setTag(goodsInfo.getTag());

        }
        return messageData;
    }

    /**
     * 创建自定义表单
     *
     * @param jsonData
     * @return
     */
    public static ChatMessageData createFormMessage(String jsonData, String toUUID, int type) {
        // Form messages are built with an empty session id, the JSON body in text and the target
        // id in attach; the caller chooses the type.
        ChatMessageData messageData = createMessage("");
        messageData.setType(type);
        messageData.setText(jsonData);
        messageData.setAttach(toUUID);
        return messageData;
    }


    /**
     * 创建自定义表单
     *
     * @param jsonData
     * @return
     */
    public static ChatMessageData createFormMessage(String jsonData, String toUUID) {
        // Same layout as the overload above, with the type fixed at 13, which IMMessageManager
        // sends as plain text.
        ChatMessageData messageData = createMessage("");
        messageData.setType(13);
        messageData.setText(jsonData);
        messageData.setAttach(toUUID);
        return messageData;
    }

    /**
     * 创建图片消息
     *
     * @param jsonData
     * @return
     */
    public static ChatMessageData createImageMessage(String jsonData, String toUUID, int type) {
        // Built like the form messages, with an empty session id, JSON in text and the target id
        // in attach, but the type set here is always 1.
        ChatMessageData messageData = createMessage("");
        messageData.setType(1);
        messageData.setText(jsonData);
        messageData.setAttach(toUUID);
        return messageData;
    }

    /**
     * 创建红包消息
     * @param sendRedPacketData
     * @param sessionId
     * @return
     */
    public static ChatMessageData createRedPacketMessage(SendRedPacketData sendRedPacketData, String sessionId) {
        // sendRedPacketData is dereferenced without a null check, so callers must pass one.
        ChatMessageData chatMessageData = createMessage(sessionId);
        chatMessageData.setType(4);
        chatMessageData.setRedpackId(sendRedPacketData.getRedpacketId());
        chatMessageData.setText(sendRedPacketData.getDesc());
        return chatMessageData;
    }

    /**
     * 创建基本消息体
     *
     * @param sessionId
     * @return
     */
    private static ChatMessageData createMessage(String sessionId) {
        // Every chat factory goes through here, so each message gets a new uid from
        // CommonUtil.getUUId and a local timestamp, both later replaced by the server ack.
        ChatMessageData messageData = new ChatMessageData();
        messageData.setSender(MemberCacheManager.getInstance().getMemberId());
        messageData.setSessionId(sessionId);
        messageData.setUid(CommonUtil.getUUId());
        messageData.setTime(System.currentTimeMillis());
        messageData.setStatus(ChatMessageStatus.MESSAGE_STATUS_SENDING);
        return messageData;
    }

    /**
     * 创建查询消息
     *
     * @param sessionId
     * @return
     */
    public static Chat.QueryMsg createQueryMessage(String sessionId, long maxMid) {
        // When StringUtil.isEmpty reports the session id as empty, the session field is left unset
        // on the protobuf. maxMid is always written as mid, and a fresh uid tags the query.
        Chat.QueryMsg.Builder build = Chat.QueryMsg.newBuilder();
        if (!StringUtil.isEmpty(sessionId)) {
            build.setSessionId(sessionId);
        }
        build.setMid(maxMid);
        build.setUid(CommonUtil.getUUId());
        return build.build();
    }

    /**
     * 创建链接对话
     *
     * @param sessionId
     */
    public static ChatMessageData cretaeLinkMessage(String sessionId, String title, String desc, String icon, String linkUrl) {
        // Link messages reuse the fields: title in text, description in extend, icon in thumbnail
        // and URL in attach.
        ChatMessageData chatMessageData = createMessage(sessionId);
        chatMessageData.setType(8);
        chatMessageData.setText(title);
        chatMessageData.setExtend(desc);
        chatMessageData.setThumbnail(icon);
        chatMessageData.setAttach(linkUrl);
        return chatMessageData;
    }

    /**
     * 创建推荐对话
     *
     * @param sessionId
     */
    public static ChatMessageData createReferralMessage(String sessionId, String title, String id, String linkUrl) {
        // Referral messages put the id in extend and the URL in attach.
        ChatMessageData chatMessageData = createMessage(sessionId);
        chatMessageData.setType(10);
        chatMessageData.setText(title);
        chatMessageData.setExtend(id);
        chatMessageData.setAttach(linkUrl);
        return chatMessageData;
    }

    /**
     * 创建文件消息
     * @param sessionId
     * @param fileMessageData
     * @return
     */
    public static ChatMessageData cretateFileMessage(String sessionId, ChatFileMessageData fileMessageData) {
        // The whole ChatFileMessageData is serialized to JSON in extend, and sendFileMessage
        // parses it back to get the suffix for the upload. fileMessageData must not be null.
        ChatMessageData messageData = createMessage(sessionId);
        messageData.setType(12);
        messageData.setLocalAttach(fileMessageData.getFilePath());
        messageData.setText(fileMessageData.getFileName());
        messageData.setExtend(JsonUtil.toJsonString(fileMessageData));

        return messageData;
    }
}
