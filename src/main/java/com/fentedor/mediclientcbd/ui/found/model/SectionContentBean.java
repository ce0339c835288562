/*
 * Represents one row of a sectioned list built on SectionEntity: a header row carries the group
 * title, and an item row carries a SearchContentBean.ContentBean in t. The group-level fields are
 * repeated on every row, and SearchHealthDoctorModel.dealWithContentData fills them in.
 */
package com.fentedor.mediclientcbd.ui.found.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionContentBean extends SectionEntity<SearchContentBean.ContentBean>{
    /**
     * The number of items in the row's group; it is the same on the header and on each item row.
     */
    private int contentSize;

    public int getContentSize() {
        return contentSize;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    private String showMore;
    private String tagType;
    private String tagTitle;
    private String tagTypeExt;

    public String getShowMore() {
        return showMore;
    }

    public void setShowMore(String showMore) {
        this.showMore = showMore;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public String getTagTypeExt() {
        return tagTypeExt;
    }

    public void setTagTypeExt(String tagTypeExt) {
        this.tagTypeExt = tagTypeExt;
    }

    public SectionContentBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Builds an item row with the given content as its payload and no header text.
     */
    public SectionContentBean(SearchContentBean.ContentBean contentBean) {
        super(contentBean);
    }
}
