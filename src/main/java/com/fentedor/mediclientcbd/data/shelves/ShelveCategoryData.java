package com.fentedor.mediclientcbd.data.shelves;

public class ShelveCategoryData {

    private String name;
    private String subList;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getSubList() {
        return subList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
