/*
 * Holds one group of a content search reply: a titled, typed group and the items in it. Each item
 * carries display fields such as title, icon, time, router and url. JsonUtil parses this type in
 * SearchHealthDoctorModel, which then flattens each group into SectionContentBean rows: one header
 * per group, followed by one row per ContentBean.
 */
package com.fentedor.mediclientcbd.ui.found.model;

import java.util.List;

public class SearchContentBean {

    /**
     * This group-level field and the three after it are copied as they are onto the header row and
     * onto every item row built from this group.
     */
    private String showMore;
    private String tagTitle;
    private String tagType;
    private String tagTypeExt;
    /**
     * The items of the group. dealWithContentData stores its size on every row of the group; for
     * example, 3 items give a contentSize of 3 on the header and on each of the 3 item rows.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public String getShowMore() {
        return showMore;
    }

    public String getTagTitle() {
        return tagTitle;
    }

    public String getTagType() {
        return tagType;
    }

    public String getTagTypeExt() {
        return tagTypeExt;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public void setShowMore(String showMore) {
        this.showMore = showMore;
    }

    public void setTagTitle(String tagTitle) {
        this.tagTitle = tagTitle;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setTagTypeExt(String tagTypeExt) {
        this.tagTypeExt = tagTypeExt;
    }

    /**
     * One item in a group; it becomes the t payload of a non-header SectionContentBean row.
     */
    public static class ContentBean {

        /**
         * Every item field is a String, so times and ids keep the text form that JsonUtil parsed.
         */
        private String contentType;
        private String displayTime;
        private String icon;
        private String id;
        private String memberName;
        private String router;
        private String title;
        private String url;

        public String getContentType() {
            return contentType;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getRouter() {
            return router;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public void setRouter(String router) {
            this.router = router;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
