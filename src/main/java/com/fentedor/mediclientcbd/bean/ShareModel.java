/*
 * Serializable bundle of share texts, titles and links, grouped by a field-name prefix for each
 * share target, plus a general url and an image URL. Every accessor reads or assigns its field
 * directly, and no field is derived from another, so fields that are never set stay null.
 */
package com.fentedor.mediclientcbd.bean;

import java.io.Serializable;

public class ShareModel implements Serializable {
    /**
     * An explicit value keeps the stream identifier stable across recompiles and compatible
     * changes, instead of one the JVM would compute from the class shape.
     */
    private static final long serialVersionUID = 1L;

    private String Circle_text;
    private String Friend_text;
                    
    private String Weixin_title;

    // QQ
    private String QQ_title;
    private String QQ_text;
    private String QQ_titleUrl;
    private String QQ_site;
    private String QQ_siteUrl;

    // 新浪微博
    private String Sina_text;

    public String getCircle_text() {
        return Circle_text;
    }

    public void setCircle_text(String circle_text) {
        Circle_text = circle_text;
    }

    public String getFriend_text() {
        return Friend_text;
    }

    public void setFriend_text(String friend_text) {
        Friend_text = friend_text;
    }

    public String getWeixin_title() {
        return Weixin_title;
    }

    public void setWeixin_title(String weixin_title) {
        Weixin_title = weixin_title;
    }

    public String getQQ_title() {
        return QQ_title;
    }

    /**
     * The parameter names start lower-case while the fields keep their capitalised names, so the
     * assignment needs no this. qualifier.
     */
    public void setQQ_title(String qQ_title) {
        QQ_title = qQ_title;
    }

    public String getQQ_text() {
        return QQ_text;
    }

    public void setQQ_text(String qQ_text) {
        QQ_text = qQ_text;
    }

    public String getQQ_titleUrl() {
        return QQ_titleUrl;
    }

    public void setQQ_titleUrl(String qQ_titleUrl) {
        QQ_titleUrl = qQ_titleUrl;
    }

    public String getQQ_site() {
        return QQ_site;
    }

    public void setQQ_site(String qQ_site) {
        QQ_site = qQ_site;
    }

    public String getQQ_siteUrl() {
        return QQ_siteUrl;
    }

    public void setQQ_siteUrl(String qQ_siteUrl) {
        QQ_siteUrl = qQ_siteUrl;
    }

    public String getSina_text() {
        return Sina_text;
    }

    public void setSina_text(String sina_text) {
        Sina_text = sina_text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    /**
     * Declared after the accessors, but serialized like the other instance fields.
     */
    private String url;
    private String ImageUrl;

    /**
     * Static accessor for the serialVersionUID constant. It is not part of each instance's
     * serialized data.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
