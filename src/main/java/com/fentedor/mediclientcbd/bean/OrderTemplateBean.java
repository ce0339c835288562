/*
 * Groups three MockBean values, each created eagerly per instance, so every getter returns
 * non-null until its setter receives null.
 */
package com.fentedor.mediclientcbd.bean;

public class OrderTemplateBean {
    /**
     * One new MockBean per field per template; two templates share one only when a setter passes
     * the same object.
     */
    private MockBean reportMock = new MockBean();
    private MockBean remarkMock = new MockBean();
    private MockBean userMock = new MockBean();

    public MockBean getReportMock() {
        return reportMock;
    }

    public void setReportMock(MockBean reportMock) {
        this.reportMock = reportMock;
    }

    public MockBean getRemarkMock() {
        return remarkMock;
    }

    public void setRemarkMock(MockBean remarkMock) {
        this.remarkMock = remarkMock;
    }

    public MockBean getUserMock() {
        return userMock;
    }

    public void setUserMock(MockBean userMock) {
        this.userMock = userMock;
    }
}
