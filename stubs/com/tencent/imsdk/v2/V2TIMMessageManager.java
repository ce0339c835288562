// Stand-in for the Tencent IM SDK (not served): messages, kept in memory. A sent message is stored in its
// conversation, answered to the sender and handed to every registered message listener; history, search, receipts,
// extensions and reactions read what is stored.
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;
    public static final int V2TIM_GET_CLOUD_NEWER_MSG = 2;
    public static final int V2TIM_GET_LOCAL_OLDER_MSG = 3;
    public static final int V2TIM_GET_LOCAL_NEWER_MSG = 4;

    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();
    /** Messages by conversation id, oldest first. */
    private final Map<String, List<V2TIMMessage>> messages = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> extensions = new HashMap<>();
    private final Map<String, Map<String, List<String>>> reactions = new HashMap<>();
    private final Map<String, Integer> c2cReceiveOpt = new HashMap<>();

    private static V2TIMManager im() {
        return V2TIMManager.getInstance();
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    // ----- making messages -----

    private static V2TIMMessage newMessage(int elemType) {
        V2TIMMessage message = new V2TIMMessage();
        message.msgID = UUID.randomUUID().toString();
        message.elemType = elemType;
        message.isSelf = true;
        message.sender = im().getLoginUser();
        return message;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem();
        message.textElem.text = text;
        return message;
    }

    /** The text message again, mentioning the users in a group. */
    public V2TIMMessage createAtSignedGroupMessage(V2TIMMessage message, List<String> atUserList) {
        message.groupAtUserList = atUserList == null ? new ArrayList<String>() : new ArrayList<>(atUserList);
        return message;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem();
        message.customElem.data = data;
        message.customElem.description = description;
        message.customElem.extension = extension;
        return message;
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem();
        message.imageElem.path = imagePath;
        V2TIMImageElem.V2TIMImage origin = new V2TIMImageElem.V2TIMImage();
        origin.uuid = UUID.randomUUID().toString();
        origin.type = V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN;
        origin.size = (int) new File(imagePath).length();
        origin.source = imagePath;
        message.imageElem.imageList.add(origin);
        return message;
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_SOUND);
        message.soundElem = new V2TIMSoundElem();
        message.soundElem.path = soundPath;
        message.soundElem.uuid = UUID.randomUUID().toString();
        message.soundElem.dataSize = (int) new File(soundPath).length();
        message.soundElem.duration = duration;
        return message;
    }

    public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
        message.videoElem = new V2TIMVideoElem();
        message.videoElem.videoPath = videoFilePath;
        message.videoElem.videoUUID = UUID.randomUUID().toString();
        message.videoElem.videoSize = (int) new File(videoFilePath).length();
        message.videoElem.duration = duration;
        message.videoElem.snapshotPath = snapshotPath;
        message.videoElem.snapshotUUID = UUID.randomUUID().toString();
        message.videoElem.snapshotSize = snapshotPath == null ? 0 : (int) new File(snapshotPath).length();
        return message;
    }

    public V2TIMMessage createFileMessage(String filePath, String fileName) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);
        message.fileElem = new V2TIMFileElem();
        message.fileElem.path = filePath;
        message.fileElem.uuid = UUID.randomUUID().toString();
        message.fileElem.fileName = fileName;
        message.fileElem.fileSize = (int) new File(filePath).length();
        return message;
    }

    public V2TIMMessage createFaceMessage(int index, byte[] data) {
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_FACE);
        message.faceElem = new V2TIMFaceElem();
        message.faceElem.index = index;
        message.faceElem.data = data;
        return message;
    }

    // ----- sending -----

    static String conversationID(String userID, String groupID) {
        return groupID != null && !groupID.isEmpty() ? "group_" + groupID : "c2c_" + userID;
    }

    /**
     * Sends the message to the user (one-to-one) or the group: it is stored in that conversation, the sender's
     * callback gets it, and every message listener hears of it. Answers the message id.
     */
    public String sendMessage(final V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              final V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager im = im();
        if (!im.isLoggedIn()) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return message.msgID;
        }
        boolean toGroup = groupID != null && !groupID.isEmpty();
        if (toGroup ? !im.groups.containsKey(groupID) : receiver == null || receiver.isEmpty()) {
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
            return message.msgID;
        }
        V2TIMUserFullInfo self = im.profile(im.getLoginUser());
        message.sender = self.userID;
        message.nickName = self.nickName;
        message.faceUrl = self.faceUrl;
        message.userID = toGroup ? null : receiver;
        message.groupID = toGroup ? groupID : null;
        message.timestamp = im.getServerTime();
        message.isSelf = true;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        String conversationID = conversationID(receiver, groupID);
        List<V2TIMMessage> list = messages.get(conversationID);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(conversationID, list);
        }
        list.add(message);
        V2TIMConversationManager.INSTANCE.onMessage(conversationID, message);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(100);
                    callback.onSuccess(message);
                }
                for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onRecvNewMessage(message);
                }
            }
        });
        return message.msgID;
    }

    // ----- reading -----

    /** The messages of a conversation older (or newer) than option's last message, newest first for older ones. */
    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        List<V2TIMMessage> list = messages.get(conversationID(option.userID, option.groupID));
        List<V2TIMMessage> result = new ArrayList<>();
        if (list != null) {
            boolean older = option.getType == V2TIM_GET_CLOUD_OLDER_MSG || option.getType == V2TIM_GET_LOCAL_OLDER_MSG || option.getType == 0;
            int anchor = option.lastMsg == null ? -1 : list.indexOf(option.lastMsg);
            if (older) {
                for (int i = (anchor < 0 ? list.size() : anchor) - 1; i >= 0 && result.size() < option.count; i--) {
                    if (option.messageTypeList == null || option.messageTypeList.contains(list.get(i).elemType)) {
                        result.add(list.get(i));
                    }
                }
            } else {
                for (int i = anchor + 1; i < list.size() && result.size() < option.count; i++) {
                    if (option.messageTypeList == null || option.messageTypeList.contains(list.get(i).elemType)) {
                        result.add(list.get(i));
                    }
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    private V2TIMMessage find(String msgID) {
        for (List<V2TIMMessage> list : messages.values()) {
            for (V2TIMMessage message : list) {
                if (message.msgID.equals(msgID)) {
                    return message;
                }
            }
        }
        return null;
    }

    public void deleteMessages(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        for (V2TIMMessage message : messageList) {
            List<V2TIMMessage> list = messages.get(conversationID(message.userID, message.groupID));
            if (list != null) {
                list.remove(message);
            }
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED;
        }
        V2TIMManager.succeed(callback);
    }

    public void revokeMessage(final V2TIMMessage message, V2TIMCallback callback) {
        if (find(message.msgID) == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no message " + message.msgID);
            return;
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED;
        final V2TIMUserFullInfo revoker = im().profile(im().getLoginUser());
        message.revokerInfo = revoker;
        V2TIMManager.succeed(callback);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onRecvMessageRevoked(message.msgID, revoker, "");
                }
            }
        });
    }

    /** Pins or unpins a group message; the group's members hear of it. */
    public void pinGroupMessage(final String groupID, final V2TIMMessage message, final boolean isPinned, V2TIMCallback callback) {
        if (!im().groups.containsKey(groupID)) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        V2TIMManager.succeed(callback);
        final V2TIMGroupMemberInfo self = im().getGroupManager().member(groupID, im().getLoginUser());
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onGroupMessagePinned(groupID, message, isPinned, self);
                }
            }
        });
    }

    // ----- read receipts: nobody else reads here -----

    public void getMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMValueCallback<List<V2TIMMessageReceipt>> callback) {
        List<V2TIMMessageReceipt> receipts = new ArrayList<>();
        for (V2TIMMessage message : messageList) {
            V2TIMMessageReceipt receipt = new V2TIMMessageReceipt();
            receipt.msgID = message.msgID;
            receipt.userID = message.userID;
            receipt.groupID = message.groupID;
            receipt.timestamp = message.timestamp;
            receipts.add(receipt);
        }
        V2TIMManager.succeed(callback, receipts);
    }

    public void getGroupMessageReadMemberList(V2TIMMessage message, int filter, long nextSeq, int count,
                                              V2TIMValueCallback<V2TIMGroupMessageReadMemberList> callback) {
        V2TIMGroupMessageReadMemberList list = new V2TIMGroupMessageReadMemberList();
        list.memberInfoList = new ArrayList<>();
        list.isFinished = true;
        V2TIMManager.succeed(callback, list);
    }

    // ----- extensions -----

    public void setMessageExtensions(final V2TIMMessage message, final List<V2TIMMessageExtension> extensionList,
                                     V2TIMValueCallback<List<V2TIMMessageExtensionResult>> callback) {
        Map<String, String> map = extensions.get(message.msgID);
        if (map == null) {
            map = new LinkedHashMap<>();
            extensions.put(message.msgID, map);
        }
        List<V2TIMMessageExtensionResult> results = new ArrayList<>();
        for (V2TIMMessageExtension extension : extensionList) {
            map.put(extension.extensionKey, extension.extensionValue);
            V2TIMMessageExtensionResult result = new V2TIMMessageExtensionResult();
            result.extension = extension;
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onRecvMessageExtensionsChanged(message.msgID, extensionList);
                }
            }
        });
    }

    public void getMessageExtensions(V2TIMMessage message, V2TIMValueCallback<List<V2TIMMessageExtension>> callback) {
        List<V2TIMMessageExtension> result = new ArrayList<>();
        Map<String, String> map = extensions.get(message.msgID);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                V2TIMMessageExtension extension = new V2TIMMessageExtension();
                extension.extensionKey = entry.getKey();
                extension.extensionValue = entry.getValue();
                result.add(extension);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void deleteMessageExtensions(final V2TIMMessage message, final List<String> keys,
                                        V2TIMValueCallback<List<V2TIMMessageExtensionResult>> callback) {
        Map<String, String> map = extensions.get(message.msgID);
        List<V2TIMMessageExtensionResult> results = new ArrayList<>();
        for (String key : keys == null ? Collections.<String>emptyList() : keys) {
            if (map != null) {
                map.remove(key);
            }
            V2TIMMessageExtensionResult result = new V2TIMMessageExtensionResult();
            result.extension = new V2TIMMessageExtension();
            result.extension.extensionKey = key;
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onRecvMessageExtensionsDeleted(message.msgID, keys);
                }
            }
        });
    }

    // ----- reactions -----

    private List<String> reactionUsers(V2TIMMessage message, String reactionID) {
        Map<String, List<String>> map = reactions.get(message.msgID);
        if (map == null) {
            map = new LinkedHashMap<>();
            reactions.put(message.msgID, map);
        }
        List<String> users = map.get(reactionID);
        if (users == null) {
            users = new ArrayList<>();
            map.put(reactionID, users);
        }
        return users;
    }

    public void addMessageReaction(V2TIMMessage message, String reactionID, V2TIMCallback callback) {
        List<String> users = reactionUsers(message, reactionID);
        if (!users.contains(im().getLoginUser())) {
            users.add(im().getLoginUser());
        }
        V2TIMManager.succeed(callback);
        notifyReactions(message, reactionID);
    }

    public void removeMessageReaction(V2TIMMessage message, String reactionID, V2TIMCallback callback) {
        reactionUsers(message, reactionID).remove(im().getLoginUser());
        V2TIMManager.succeed(callback);
        notifyReactions(message, reactionID);
    }

    private void notifyReactions(V2TIMMessage message, String reactionID) {
        final V2TIMMessageReactionChangeInfo change = new V2TIMMessageReactionChangeInfo();
        change.msgID = message.msgID;
        change.reactionList = new ArrayList<>();
        V2TIMMessageReaction reaction = new V2TIMMessageReaction();
        reaction.reactionID = reactionID;
        List<String> users = reactionUsers(message, reactionID);
        reaction.totalUserCount = users.size();
        reaction.reactedByMyself = users.contains(im().getLoginUser());
        reaction.partialUserList = new ArrayList<>();
        for (String userID : users) {
            reaction.partialUserList.add(im().profile(userID));
        }
        change.reactionList.add(reaction);
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onRecvMessageReactionsChanged(Collections.singletonList(change));
                }
            }
        });
    }

    public void getAllUserListOfMessageReaction(V2TIMMessage message, String reactionID, int nextSeq, int count,
                                                V2TIMValueCallback<V2TIMMessageReactionUserResult> callback) {
        List<String> users = reactionUsers(message, reactionID);
        V2TIMMessageReactionUserResult result = new V2TIMMessageReactionUserResult();
        result.userInfoList = new ArrayList<>();
        int end = Math.min(users.size(), nextSeq + count);
        for (int i = nextSeq; i < end; i++) {
            result.userInfoList.add(im().profile(users.get(i)));
        }
        result.nextSeq = end;
        result.isFinished = end >= users.size();
        V2TIMManager.succeed(callback, result);
    }

    // ----- receive options -----

    public void setC2CReceiveMessageOpt(List<String> userIDList, int opt, V2TIMCallback callback) {
        for (String userID : userIDList) {
            c2cReceiveOpt.put(userID, opt);
        }
        V2TIMManager.succeed(callback);
    }

    @SuppressWarnings({"rawtypes", "unchecked"}) public void getC2CReceiveMessageOpt(List<String> userIDList, V2TIMValueCallback callback) {
        List<V2TIMReceiveMessageOptInfo> result = new ArrayList<>();
        for (String userID : userIDList) {
            V2TIMReceiveMessageOptInfo info = new V2TIMReceiveMessageOptInfo();
            info.userID = userID;
            Integer opt = c2cReceiveOpt.get(userID);
            info.c2CReceiveMessageOpt = opt == null ? 0 : opt;
            result.add(info);
        }
        V2TIMManager.succeed(callback, result);
    }

    public void setGroupReceiveMessageOpt(String groupID, int opt, V2TIMCallback callback) {
        V2TIMGroupInfo group = im().groups.get(groupID);
        if (group == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_NOT_FOUND, "no group " + groupID);
            return;
        }
        group.recvOpt = opt;
        V2TIMManager.succeed(callback);
    }

    // ----- search -----

    /** Finds stored text messages holding one of the keywords, by conversation; a search in one conversation
     *  pages its messages by pageIndex and pageSize (totalCount counts them all). */
    public void searchLocalMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        V2TIMMessageSearchResult result = new V2TIMMessageSearchResult();
        result.messageSearchResultItems = new ArrayList<>();
        for (Map.Entry<String, List<V2TIMMessage>> entry : messages.entrySet()) {
            if (param.conversationID != null && !param.conversationID.isEmpty() && !param.conversationID.equals(entry.getKey())) {
                continue;
            }
            List<V2TIMMessage> found = new ArrayList<>();
            for (V2TIMMessage message : entry.getValue()) {
                String text = message.textElem != null ? message.textElem.text : null;
                if (text != null && V2TIMFriendshipManager.matches(param.keywordList, text)
                        && (param.senderUserIDList == null || param.senderUserIDList.isEmpty() || param.senderUserIDList.contains(message.sender))) {
                    found.add(message);
                }
            }
            result.totalCount += found.size();
            if (param.conversationID != null && !param.conversationID.isEmpty() && param.pageSize > 0) {
                int from = Math.min(found.size(), param.pageIndex * param.pageSize);
                found = new ArrayList<>(found.subList(from, Math.min(found.size(), from + param.pageSize)));
            }
            if (!found.isEmpty()) {
                V2TIMMessageSearchResultItem item = new V2TIMMessageSearchResultItem();
                item.conversationID = entry.getKey();
                item.messageCount = found.size();
                item.messageList = found;
                result.messageSearchResultItems.add(item);
            }
        }
        result.searchCursor = "";
        V2TIMManager.succeed(callback, result);
    }

    /** The cloud holds what this device holds. */
    public void searchCloudMessages(V2TIMMessageSearchParam param, V2TIMValueCallback<V2TIMMessageSearchResult> callback) {
        searchLocalMessages(param, callback);
    }

    /** Translates texts; there is no translation service, so the callback hears an error. */
    public void translateText(List<String> sourceTextList, String source, String target,
                              V2TIMValueCallback<HashMap<String, String>> callback) {
        V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no translation service");
    }


    // ----- read receipts, reactions, forwarding, clearing -----

    /** Marks the messages read; receipts reach their senders' listeners. */
    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        final List<V2TIMMessageReceipt> receipts = new ArrayList<>();
        for (V2TIMMessage message : messageList) {
            V2TIMMessageReceipt receipt = new V2TIMMessageReceipt();
            receipt.msgID = message.msgID;
            receipt.userID = message.userID;
            receipt.groupID = message.groupID;
            receipt.timestamp = im().getServerTime();
            receipt.isPeerRead = true;
            receipt.readCount = 1;
            receipts.add(receipt);
        }
        V2TIMManager.post(new Runnable() {
            @Override
            public void run() {
                for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                    listener.onRecvMessageReadReceipts(receipts);
                }
            }
        });
        V2TIMManager.succeed(callback);
    }

    /** The reactions of each message, with at most maxUserCountPerReaction users named per reaction. */
    public void getMessageReactions(List<V2TIMMessage> messageList, int maxUserCountPerReaction,
                                    V2TIMValueCallback<List<V2TIMMessageReactionResult>> callback) {
        List<V2TIMMessageReactionResult> results = new ArrayList<>();
        for (V2TIMMessage message : messageList) {
            V2TIMMessageReactionResult result = new V2TIMMessageReactionResult();
            result.msgID = message.msgID;
            result.reactionList = new ArrayList<>();
            Map<String, List<String>> byReaction = reactions.get(message.msgID);
            if (byReaction != null) {
                for (Map.Entry<String, List<String>> entry : byReaction.entrySet()) {
                    if (entry.getValue().isEmpty()) {
                        continue;
                    }
                    V2TIMMessageReaction reaction = new V2TIMMessageReaction();
                    reaction.reactionID = entry.getKey();
                    reaction.totalUserCount = entry.getValue().size();
                    reaction.reactedByMyself = entry.getValue().contains(im().getLoginUser());
                    reaction.partialUserList = new ArrayList<>();
                    for (String userID : entry.getValue()) {
                        if (reaction.partialUserList.size() < maxUserCountPerReaction) {
                            reaction.partialUserList.add(im().profile(userID));
                        }
                    }
                    result.reactionList.add(reaction);
                }
            }
            results.add(result);
        }
        V2TIMManager.succeed(callback, results);
    }

    /** A new message with the content of the given one, to send elsewhere. */
    public V2TIMMessage createForwardMessage(V2TIMMessage message) {
        V2TIMMessage copy = newMessage(message.elemType);
        copy.textElem = message.textElem;
        copy.customElem = message.customElem;
        copy.imageElem = message.imageElem;
        copy.soundElem = message.soundElem;
        copy.videoElem = message.videoElem;
        copy.fileElem = message.fileElem;
        copy.faceElem = message.faceElem;
        copy.mergerElem = message.mergerElem;
        return copy;
    }

    /** One message holding the given messages, shown by its title and abstracts. */
    public V2TIMMessage createMergerMessage(List<V2TIMMessage> messageList, String title, List<String> abstractList,
                                           String compatibleText) {
        if (messageList == null || messageList.isEmpty()) {
            return null;
        }
        V2TIMMessage message = newMessage(V2TIMMessage.V2TIM_ELEM_TYPE_MERGER);
        message.mergerElem = new V2TIMMergerElem();
        message.mergerElem.title = title;
        message.mergerElem.abstractList = abstractList == null ? new ArrayList<String>() : new ArrayList<>(abstractList);
        message.mergerElem.messages = new ArrayList<>(messageList);
        return message;
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clearHistory(conversationID(userID, null), callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clearHistory(conversationID(null, groupID), callback);
    }

    private void clearHistory(String conversationID, V2TIMCallback callback) {
        messages.remove(conversationID);
        V2TIMConversationManager.INSTANCE.onHistoryCleared(conversationID);
        V2TIMManager.succeed(callback);
    }
}
