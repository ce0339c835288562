/*
 * Holds two strings for an information tab, titleStatyus and category, each null until its setter
 * is called.
 */
package com.fentedor.mediclientcbd.bean;

public class InformationTabBean {
    private String titleStatyus;
    private String category;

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
