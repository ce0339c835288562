package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event that closes a page of the login flow; extra carries a value back (the chosen region
 * prefix).
 */
public class ClosePageEvent {

    private boolean close;
    private String extra;

    public ClosePageEvent(boolean close) {
        this.close = close;
    }

    public ClosePageEvent(boolean close, String extra) {
        this.close = close;
        this.extra = extra;
    }

    public boolean isClose() {
        return close;
    }

    public String getExtra() {
        return extra;
    }
}
