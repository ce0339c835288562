package com.fentedor.mediclientcbd.data.event;

/**
 * RxBus event: the list of the user's addresses reloads.
 */
public class RefreshMyAddressList {

    private boolean refresh;

    public RefreshMyAddressList(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefresh() {
        return refresh;
    }
}
