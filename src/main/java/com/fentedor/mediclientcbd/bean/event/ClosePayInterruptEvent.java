/*
 * Wraps one private boolean behind a getter and setter; it starts false.
 */
package com.fentedor.mediclientcbd.bean.event;

public class ClosePayInterruptEvent {
    private boolean isFinish;

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
