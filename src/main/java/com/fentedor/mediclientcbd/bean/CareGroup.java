package com.fentedor.mediclientcbd.bean;

import com.niceapp.lib.tagview.widget.Tag;
import java.util.List;

/**
 * A group of care tags (departments or illnesses) the user can follow: xList of the current screens, tagList of the older one.
 */
public class CareGroup {

    private String name;
    private List<Tag> tagList;
    private List<CareBean> xList;

    public String getName() {
        return name;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    public List<CareBean> getxList() {
        return xList;
    }

}
