package com.fentedor.mediclientcbd.bean;

public class SelectItemData {

    private String id;
    private String name;
    private String value;
    private boolean select;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setIsSelect(boolean isSelect) {
        this.select = isSelect;
    }

}
