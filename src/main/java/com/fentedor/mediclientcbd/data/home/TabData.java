/*
 * Pairs a library tab title with its list of HomeDataBase items. HomeData holds these as
 * documentLibraryJson, and getData returns null when unset.
 */
package com.fentedor.mediclientcbd.data.home;

import java.util.List;

/**
 * 文库类型数据
 */
public class TabData {
    private String title;
    private List<HomeDataBase> data;

    public List<HomeDataBase> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public void setData(List<HomeDataBase> data) {
        this.data = data;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
