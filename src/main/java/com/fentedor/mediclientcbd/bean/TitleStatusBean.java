/*
 * Holds a status string and a category string; the accessors keep the field's spelling
 * titleStatyus, so property names derived from them carry it too.
 */
package com.fentedor.mediclientcbd.bean;

public class TitleStatusBean {
    private String titleStatyus;//审核状态
    private String category;//类型

    public String getTitleStatyus() {
        return titleStatyus;
    }

    public void setTitleStatyus(String titleStatyus) {
        this.titleStatyus = titleStatyus;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
