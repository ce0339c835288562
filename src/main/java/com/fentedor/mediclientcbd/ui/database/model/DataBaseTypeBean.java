package com.fentedor.mediclientcbd.ui.database.model;

public class DataBaseTypeBean {

    private String category;
    private String title;

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

}
