package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event posted under a tag to tell subscribers to reload; refresh is false only where a
 * sender wants a view hidden again (e.g. the "show_permission" tag).
 */
public class RefreshEvent {

    private boolean refresh;

    public RefreshEvent(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
