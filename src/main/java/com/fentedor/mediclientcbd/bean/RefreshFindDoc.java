package com.fentedor.mediclientcbd.bean;

/**
 * RxBus event on tag "201": the doctor tab reloads and is shown (after signing a doctor).
 */
public class RefreshFindDoc {

    private boolean refresh;

    public RefreshFindDoc(boolean refresh) {
        this.refresh = refresh;
    }

}
