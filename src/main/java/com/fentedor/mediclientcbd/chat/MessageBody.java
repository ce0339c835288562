package com.fentedor.mediclientcbd.chat;

/**
 * State of a chat message on the older chat screen: who sent it (direct), its kind and its
 * sending status.
 */
public class MessageBody implements java.io.Serializable {

    public enum Direct {
        SEND, RECEIVE
    }

    public enum MsgType {
        TXT, IMAGE, VIDEO
    }

    public enum Status {
        INPROGRESS, SUCCESS, FAIL
    }

    public Direct direct = Direct.SEND;

    private MsgType msgType = MsgType.TXT;

    private Status status = Status.SUCCESS;

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    public MsgType getType() {
        return msgType;
    }

    public void setType(MsgType msgType) {
        this.msgType = msgType;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
