/*
 * A plain holder for a start and an end time as longs, with no check that end comes after start
 * and no fixed unit.
 */
package com.fentedor.mediclientcbd.utils;

public class TimeInfo {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
