package com.zallalio.live.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The academic activity a live room belongs to.
 */
public class AcademicActivityInfo implements Serializable {
    private List<String> coverImgList;
    private String libraryId;
    private String libraryTitle;
    private String title;
    private String type;
    private String typeId;

    public List<String> getCoverImgList() {
        return coverImgList;
    }

    public String getLibraryId() {
        return libraryId;
    }

    public String getLibraryTitle() {
        return libraryTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }
}
