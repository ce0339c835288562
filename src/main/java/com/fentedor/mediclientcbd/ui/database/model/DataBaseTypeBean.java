package com.fentedor.mediclientcbd.ui.database.model;

import java.io.Serializable;

public class DataBaseTypeBean implements Serializable {

    private String category;
    private String title;

    public String getCategory() {
        return category;
    }

    public String getTitle() {
        return title;
    }

}
