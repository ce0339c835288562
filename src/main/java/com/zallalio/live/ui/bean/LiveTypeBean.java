package com.zallalio.live.ui.bean;

import java.util.List;

/**
 * A kind of live show, with the cover pictures offered for it.
 */
public class LiveTypeBean {
    private List<String> coverImgList;
    private String coverImgTag;
    private String id;
    private String name;
    private boolean select;

    public List<String> getCoverImgList() {
        return coverImgList;
    }

    public String getCoverImgTag() {
        return coverImgTag;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
