package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event: the database lists reload for a channel and disease filter.
 */
public class RefreshDataBaseEvent {

    private String channel;
    private String disease;

    public RefreshDataBaseEvent(String channel, String disease) {
        this.channel = channel;
        this.disease = disease;
    }

    public String getChannel() {
        return channel;
    }

    public String getDisease() {
        return disease;
    }
}
