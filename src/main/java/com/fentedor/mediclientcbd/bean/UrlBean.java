/*
 * Holds two strings, picLink and picUrl, each with a plain getter and setter and each null until
 * set.
 */
package com.fentedor.mediclientcbd.bean;

public class UrlBean {
    private String picLink;

    private String picUrl;

    public void setPicLink(String picLink){
        this.picLink = picLink;
    }
    public String getPicLink(){
        return this.picLink;
    }
    public void setPicUrl(String picUrl){
        this.picUrl = picUrl;
    }
    public String getPicUrl(){
        return this.picUrl;
    }
}
