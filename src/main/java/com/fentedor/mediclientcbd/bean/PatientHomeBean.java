/*
 * Holds one titled module entry: title text and link, display flags, a login flag for the link, a
 * list of sub-modules and two Android-related strings. It only stores values; getters return
 * fields and setters overwrite them as given.
 */
package com.fentedor.mediclientcbd.bean;

import java.util.List;

public class PatientHomeBean {
    private String id;
    private String title; //标题
    private String titleLink; //标题跳转
    /**
     * All four flags default to false on a new instance; for moduleDisplay that is the not-shown
     * state, and for linkNeedLogin it means no login requirement, until set true.
     */
    private boolean titleLinkDisplay; //title是否显示
    private boolean titleDisplay; //标题下方是否显示
    private boolean moduleDisplay; //是否显示
    private boolean linkNeedLogin; //跳转路由权限
    /**
     * No initializer, so it is null until set; callers iterating it must check for null, and the
     * getter hands back the stored list itself.
     */
    private List<PatientHomeSubBean> subModuleList;
    public String getPrepareAndroidMethod() {
        return prepareAndroidMethod;
    }

    public void setPrepareAndroidMethod(String prepareAndroidMethod) {
        this.prepareAndroidMethod = prepareAndroidMethod;
    }

    /**
     * Declared after the accessors above that return it; field position inside the class has no
     * effect on them, and both strings are null until set.
     */
    private String prepareAndroidMethod; //android空闲标签
    private String prepareAndroidClass;  //android空闲标签
    public String getPrepareAndroidClass() {
        return prepareAndroidClass;
    }

    public void setPrepareAndroidClass(String prepareAndroidClass) {
        this.prepareAndroidClass = prepareAndroidClass;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleLink() {
        return titleLink;
    }

    public void setTitleLink(String titleLink) {
        this.titleLink = titleLink;
    }

    public boolean isTitleLinkDisplay() {
        return titleLinkDisplay;
    }

    public void setTitleLinkDisplay(boolean titleLinkDisplay) {
        this.titleLinkDisplay = titleLinkDisplay;
    }

    public boolean isTitleDisplay() {
        return titleDisplay;
    }

    public void setTitleDisplay(boolean titleDisplay) {
        this.titleDisplay = titleDisplay;
    }

    public boolean isModuleDisplay() {
        return moduleDisplay;
    }

    public void setModuleDisplay(boolean moduleDisplay) {
        this.moduleDisplay = moduleDisplay;
    }

    public List<PatientHomeSubBean> getSubModuleList() {
        return subModuleList;
    }

    public void setSubModuleList(List<PatientHomeSubBean> subModuleList) {
        this.subModuleList = subModuleList;
    }

    public boolean isLinkNeedLogin() {
        return linkNeedLogin;
    }

    public void setLinkNeedLogin(boolean linkNeedLogin) {
        this.linkNeedLogin = linkNeedLogin;
    }
}
