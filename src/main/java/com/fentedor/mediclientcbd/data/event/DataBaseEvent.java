package com.fentedor.mediclientcbd.data.event;

import com.fentedor.mediclientcbd.data.database.DataBaseListData;

/**
 * RxBus event carrying one database entry picked in a list.
 */
public class DataBaseEvent {

    private DataBaseListData data;

    public DataBaseEvent(DataBaseListData data) {
        this.data = data;
    }

    public DataBaseListData getData() {
        return data;
    }
}
