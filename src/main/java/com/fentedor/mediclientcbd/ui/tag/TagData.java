package com.fentedor.mediclientcbd.ui.tag;

import java.io.Serializable;
import java.util.List;

/**
 * A tag of the tag picker: a department with its disease tags (contents), or one disease tag.
 * select marks an open department or a picked tag.
 */
public class TagData implements Serializable {

    private String id;
    private String name;
    private List<TagData> contents;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<TagData> getContents() {
        return contents;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
