package com.fentedor.mediclientcbd.data.shelves;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the shelves with its sub-categories; handed back to the publish screens as the
 * "category" extra.
 */
public class ShelveCategoryData implements Serializable {

    private String name;
    private List<ShelveCategoryData> subList;
    private boolean select;

    public String getName() {
        return name;
    }

    public List<ShelveCategoryData> getSubList() {
        return subList;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
