/*
 * Plain holder for one home banner: its image, title, id, click router and whether a click
 * requires login. HomeData keeps these in its bannerList, and every accessor only reads or writes
 * its own field.
 */
package com.fentedor.mediclientcbd.data.home;

/**
 * 首页数据
 */
public class BannerData {
    private String icon;//Banner图片
    private boolean needToLogin;//点击事件是否需要登录
    private String router;//点击路由
    private String id;//Banner的id
    private String title;//文件标题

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

    /**
     * Follows the boolean bean getter form, so the property name is needToLogin; it is false until
     * set.
     */
    public boolean isNeedToLogin() {
        return needToLogin;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNeedToLogin(boolean needToLogin) {
        this.needToLogin = needToLogin;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
