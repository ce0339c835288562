package com.fentedor.mediclientcbd.bean;

import com.niceapp.lib.tagview.widget.Tag;
import java.util.List;

public class CareGroup {

    private List<Tag> tagList;
    private List<CareBean> xList;

    public List<Tag> getTagList() {
        return tagList;
    }

}
