/*
 * Bundles an id, a boolean and an info string as public fields.
 */
package com.fentedor.mediclientcbd.bean.event;

/**
 *创建私人医生事件
 */

public class PrivateDoctorEvent {
    public int doctorId;
    public boolean isFinsh;
    public String doctorInfor;
}
