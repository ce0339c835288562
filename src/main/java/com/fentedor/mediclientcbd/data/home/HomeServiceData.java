/*
 * One home service module entry made of a router, title and icon, listed in HomeData's
 * serviceModuleJson.
 */
package com.fentedor.mediclientcbd.data.home;

/**
 * 首页服务模块数据
 */
public class HomeServiceData {

    /**
     * All three fields start null and change only through their setters.
     */
    private String router;
    private String title;
    private String icon;

    public String getIcon() {
        return icon;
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

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
