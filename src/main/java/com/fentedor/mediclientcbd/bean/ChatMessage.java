package com.fentedor.mediclientcbd.bean;

/**
 * A message of the older doctor chat screen. id is the local number; serverId the server's id
 * once known. contentType 0 is text, 2 an image; sendStatus 2 while sending, 1 sent, 0 failed.
 */
public class ChatMessage {

    public int id;
    public String serverId;
    public String time;
    public String content;
    public String imagePath;
    public int contentType;
    public String doctorId;
    public String userId;
    public int senderRole;
    public int sendStatus;
    /** Set on the first message of a group shown with its time. */
    public boolean showTime;
    /** Messages still being sent, shown on the last text message; -1 elsewhere. */
    public int pendingCount = -1;
}
