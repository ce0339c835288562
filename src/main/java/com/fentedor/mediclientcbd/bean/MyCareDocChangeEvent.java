/*
 * Carries one flag telling whether followed doctors changed; it stays false until setChangen sets
 * it.
 */
package com.fentedor.mediclientcbd.bean;

/**
 * 关注医生变化通知
 */

public class MyCareDocChangeEvent {
    private boolean isChangen;

    public boolean isChangen() {
        return isChangen;
    }

    public void setChangen(boolean changen) {
        isChangen = changen;
    }
}
