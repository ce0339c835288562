/*
 * Wraps one private boolean, exposed only through its getter and setter, defaulting to false.
 */
package com.fentedor.mediclientcbd.bean.familyInfor;

public class RefreshHtmlEvent {


    private  boolean isMeedRefresh;

    public boolean isMeedRefresh() {
        return isMeedRefresh;
    }

    public void setMeedRefresh(boolean meedRefresh) {
        isMeedRefresh = meedRefresh;
    }
}
