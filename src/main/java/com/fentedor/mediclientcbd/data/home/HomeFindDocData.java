/*
 * One entry of the home find-doctor section, made of an icon, title, id and router; HomeData keeps
 * these in findPageJson.
 */
package com.fentedor.mediclientcbd.data.home;

/**
 * 首页找医生界面数据
 */
public class HomeFindDocData {

    private String icon;//图标地址
    private String router;//路由
    /**
     * Plain string id. The class neither generates nor checks it, so it is null until set.
     */
    private String id;
    private String title;//标题

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getRouter() {
        return router;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
