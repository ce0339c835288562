package com.fentedor.mediclientcbd.data;

import java.io.Serializable;
import java.util.List;

public class DepartmentData implements Serializable {

    private List<DepartmentData> contents;
    private String id;
    private String name;
    private String parentId;
    private boolean select;

    public List<DepartmentData> getContents() {
        return contents;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
