/*
 * Holds two boolean flags, both false by default; the pay-success one is public yet also has
 * accessors, while the other is private.
 */
package com.fentedor.mediclientcbd.bean.familyInfor;

public class FamilyInforChangedEvent {


    private  boolean isChangen;
    public boolean isPaySuccess;

    public boolean isChangen() {
        return isChangen;
    }

    public void setChangen(boolean changen) {
        isChangen = changen;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }
}
