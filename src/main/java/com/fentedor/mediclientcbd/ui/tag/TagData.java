package com.fentedor.mediclientcbd.ui.tag;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A tag of the tag screens: a department with its groups (contents), a group with its disease
 * tags (diseases), or one tag with its description. select marks an open department or a picked
 * tag; type is 1 for a disease tag and 2 for a custom one.
 */
public class TagData implements Serializable {

    private String id;
    private String name;
    private String description;
    private int type;
    private List<TagData> contents;
    private List<TagData> diseases = new ArrayList<>();
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<TagData> getContents() {
        return contents;
    }

    public List<TagData> getDiseases() {
        return diseases;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
