/*
 * Holds one row of a sectioned list through the section entity of the
 * BaseRecyclerViewAdapterHelper library. A row is either a header carrying a header string or an
 * item wrapping an object, and can also carry an optional sectionTitle. The presenter in this
 * document builds these objects by parsing the folder list response into FolderResp, so the
 * message, member, file and multimedia fields follow that response. The nested Multimedia holds a
 * media url, thumbnail, duration and its own selection state, which is separate from the row's
 * isSelected flag.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class FolderResp extends SectionEntity {


    private String displayType;
    private long fileSize;

    private String fileUrl;

    private int formType;
    private String memberName;
    private String memberPortrait;
    private String messageExtInformation;
    private String messageIcon;
    private String messageTime;
    private String messageTitle;
    private String messageType;
    private String msgId;
    private Multimedia multimedia;
    private String router;
    /**
     * Selection state of the whole row; it starts false and changes only through setSelected.
     */
    private boolean isSelected = false;
    /**
     * Extra title kept beside the header string that the superclass holds; the two-argument header
     * constructor leaves it null until setSectionTitle is called.
     */
    private String sectionTitle;

    /**
     * Header row: the superclass stores isHeader and header, and sectionTitle is stored here.
     */
    public FolderResp(boolean isHeader, String header, String sectionTitle) {
        super(isHeader, header);
        this.sectionTitle = sectionTitle;
    }

    /**
     * Header row without a sectionTitle, so getSectionTitle returns null unless it is set later.
     */
    public FolderResp(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Item row: the superclass wraps t as the row's item, and sectionTitle records which section
     * the row belongs to.
     */
    public FolderResp(Object t, String sectionTitle) {
        super(t);
        this.sectionTitle = sectionTitle;
    }

    public String getDisplayType() {
        return displayType;
    }

    /**
     * Boxes the primitive field, so the result is never null and is 0 when no size was set.
     */
    public Long getFileSize() {
        return fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getFormType() {
        return formType;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public String getMessageExtInformation() {
        return messageExtInformation;
    }

    public String getMessageIcon() {
        return messageIcon;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMsgId() {
        return msgId;
    }

    public Multimedia getMultimedia() {
        return multimedia;
    }

    public String getRouter() {
        return router;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }

    public void setMessageExtInformation(String messageExtInformation) {
        this.messageExtInformation = messageExtInformation;
    }

    public void setMessageIcon(String messageIcon) {
        this.messageIcon = messageIcon;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMultimedia(Multimedia multimedia) {
        this.multimedia = multimedia;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Serializable, so a Multimedia can pass through Java serialization; all of its fields are
     * strings, ints or a boolean.
     */
    public static class Multimedia implements Serializable {
        private String duration;
        private int id;
        private String thumbnailUrl;
        private String url;
        /**
         * Stays "1" for objects built with the one-argument constructor; the two-argument
         * constructor replaces it.
         */
        private String multimediaType = "1";

        public String getDuration() {
            return duration;
        }

        public int getId() {
            return id;
        }

        public String getMultimediaType() {
            return multimediaType;
        }

        public int getSelectPostion() {
            return selectPostion;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMultimediaType(String multimediaType) {
            this.multimediaType = multimediaType;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSelectPostion(int selectPostion) {
            this.selectPostion = selectPostion;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Selection flag of this media item, independent of FolderResp's isSelected; starts false.
         */
        private boolean isSelect = false;
        /**
         * Public, so callers can change it directly as well as through setSelectPostion; it stays
         * -1 until a position is set.
         */
        public int selectPostion = -1;


        /**
         * Sets only url; duration and thumbnailUrl stay null and id stays 0 until their setters
         * run.
         */
        public Multimedia(String url) {
            this.url = url;
        }

        public Multimedia(String url, String multimediaType) {
            this.url = url;
            this.multimediaType = multimediaType;
        }


    }

}
