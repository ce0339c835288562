package com.fentedor.mediclientcbd.bean;

/**
 * An entry of the side menu: name, icon resource and whether its red dot shows.
 */
public class Navigation {

    private int id;
    private String name;
    private int icon;
    private boolean isShow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean getIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

}
