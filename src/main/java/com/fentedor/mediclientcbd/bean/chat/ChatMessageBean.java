package com.fentedor.mediclientcbd.bean.chat;

/**
 * A message of the consultation chat as the server sends it (JSON) and as it is kept in the
 * "chat" table (ChatMessageBeanDao).
 */
public class ChatMessageBean implements java.io.Serializable {

    /**
     * Kinds of messages and their type numbers.
     */
    public enum MessageType {
        UnsupportedMessageType(0),
        TextMessageType(1),
        ImageMessageType(2),
        AudioMessageType(3),
        BusinessMessageType(4),
        ShelvesMessageType(5),
        SystemMessageType(9);

        private final int type;

        MessageType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Time the server gave the message (ms); also the row key. */
    private Long created;
    /** Message id. */
    private String id;
    private String fromUser;
    private String toUser;
    /** Service (consultation) the message belongs to; -1 until the service is known. */
    private String serveId;
    private String sessionId;
    /** Kind of the message, see MessageType. */
    private int type;
    /** Sending state; 2 for received messages. */
    private int status;
    private String content;
    /** Url of an image or voice attachment. */
    private String attach;
    /** Length of a voice message in seconds. */
    private String medialen;
    private String ext;
    private String portrait;
    /** Route opened by tapping the sender's portrait. */
    private String portraitLink;
    private String groupNick;
    /** 0 for a chat with a doctor. */
    private int chatType;
    /** 0 once a received voice message has been played. */
    private int acceptVoiceIsRead;
    private String localAudioAddress;
    private String localImageAddress;

    public ChatMessageBean(Long created,
                           String id,
                           String fromUser,
                           String toUser,
                           String serveId,
                           String sessionId,
                           int type,
                           int status,
                           String content,
                           String attach,
                           String medialen,
                           String ext,
                           String portrait,
                           String portraitLink,
                           String groupNick,
                           int chatType,
                           int acceptVoiceIsRead,
                           String localAudioAddress,
                           String localImageAddress) {
        this.created = created;
        this.id = id;
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.serveId = serveId;
        this.sessionId = sessionId;
        this.type = type;
        this.status = status;
        this.content = content;
        this.attach = attach;
        this.medialen = medialen;
        this.ext = ext;
        this.portrait = portrait;
        this.portraitLink = portraitLink;
        this.groupNick = groupNick;
        this.chatType = chatType;
        this.acceptVoiceIsRead = acceptVoiceIsRead;
        this.localAudioAddress = localAudioAddress;
        this.localImageAddress = localImageAddress;
    }

    public ChatMessageBean() {
    }

    /**
     * Sets the type number of the given kind.
     */
    public void setMessageType(MessageType messageType) {
        this.type = messageType.getType();
    }

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public void setToUser(String toUser) {
        this.toUser = toUser;
    }

    public String getServeId() {
        return serveId;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getMedialen() {
        return medialen;
    }

    public void setMedialen(String medialen) {
        this.medialen = medialen;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getPortraitLink() {
        return portraitLink;
    }

    public void setPortraitLink(String portraitLink) {
        this.portraitLink = portraitLink;
    }

    public String getGroupNick() {
        return groupNick;
    }

    public void setGroupNick(String groupNick) {
        this.groupNick = groupNick;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getAcceptVoiceIsRead() {
        return acceptVoiceIsRead;
    }

    public void setAcceptVoiceIsRead(int acceptVoiceIsRead) {
        this.acceptVoiceIsRead = acceptVoiceIsRead;
    }

    public String getLocalAudioAddress() {
        return localAudioAddress;
    }

    public void setLocalAudioAddress(String localAudioAddress) {
        this.localAudioAddress = localAudioAddress;
    }

    public String getLocalImageAddress() {
        return localImageAddress;
    }

    public void setLocalImageAddress(String localImageAddress) {
        this.localImageAddress = localImageAddress;
    }
}
