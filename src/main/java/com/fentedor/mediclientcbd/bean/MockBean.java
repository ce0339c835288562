/*
 * Holds six strings for a mock entry: a title and a secondary title, each with its own icon, plus
 * a link and a download link. It declares no constructor and no logic, so every field is null
 * until its setter runs.
 */
package com.fentedor.mediclientcbd.bean;

/**
 * mock模型
 */

public class MockBean {
    private String title;

    private String titleIcon;

    private String titleSec;

    private String titleSecIcon;

    private String link;

    /**
     * Kept apart from link; neither value is derived from the other.
     */
    private String linkDownload;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public String getTitleSec() {
        return titleSec;
    }

    public void setTitleSec(String titleSec) {
        this.titleSec = titleSec;
    }

    public String getTitleSecIcon() {
        return titleSecIcon;
    }

    public void setTitleSecIcon(String titleSecIcon) {
        this.titleSecIcon = titleSecIcon;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkDownload() {
        return linkDownload;
    }

    public void setLinkDownload(String linkDownload) {
        this.linkDownload = linkDownload;
    }
}
