/*
 * Base item inside a library tab. TabData holds a list of these, each with an id, title, image,
 * router and creation time.
 */
package com.fentedor.mediclientcbd.data.home;

/**
 * 文库byCategory数据
 */
public class HomeDataBase {
    /**
     * A primitive long, so an item built without setCreated reads 0, not null.
     */
    private long created;//创建时间
    private String icon;//大图地址
    private String id;//基础属性id
    private String title;//标题
    private String router;

    public long getCreated() {
        return created;
    }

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

    public void setCreated(long created) {
        this.created = created;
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
