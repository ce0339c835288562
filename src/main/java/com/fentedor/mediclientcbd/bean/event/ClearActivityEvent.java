/*
 * Holds one public boolean flag; it reads false unless explicitly set.
 */
package com.fentedor.mediclientcbd.bean.event;

public class ClearActivityEvent {
    public boolean isClear;//清除主界面所有activity
}
