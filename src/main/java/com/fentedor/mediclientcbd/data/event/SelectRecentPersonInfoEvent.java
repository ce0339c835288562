package com.fentedor.mediclientcbd.data.event;

import com.fentedor.mediclientcbd.ui.recent_personal.RecentPersonal;

/**
 * RxBus event carrying the person picked from the recent contacts or the address list;
 * updateAddress true means only the address part is to be taken over.
 */
public class SelectRecentPersonInfoEvent {

    private RecentPersonal recentPersonal;
    private boolean updateAddress;

    public SelectRecentPersonInfoEvent(RecentPersonal recentPersonal, boolean updateAddress) {
        this.recentPersonal = recentPersonal;
        this.updateAddress = updateAddress;
    }

    public RecentPersonal getRecentPersonal() {
        return recentPersonal;
    }

    public boolean isUpdateAddress() {
        return updateAddress;
    }
}
