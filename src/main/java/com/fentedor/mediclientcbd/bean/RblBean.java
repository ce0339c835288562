/*
 * Two red-dot display flags held as strings, not booleans, so callers must compare text such as
 * "true" with equals.
 */
package com.fentedor.mediclientcbd.bean;

public class RblBean {

    /**
     * 是否显示会话 dot
     * true=显示 false=不显示
     */
    private String dotDetail;

    /**
     * 是否显示预约 dot
     * true=显示 false=不显示
     */
    private String dotAppoint;



    public String getDotDetail() {
        return dotDetail;
    }

    public void setDotDetail(String dotDetail) {
        this.dotDetail = dotDetail;
    }

    public String getDotAppoint() {
        return dotAppoint;
    }

    public void setDotAppoint(String dotAppoint) {
        this.dotAppoint = dotAppoint;
    }


}
