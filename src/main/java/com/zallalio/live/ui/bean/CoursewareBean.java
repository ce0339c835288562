package com.zallalio.live.ui.bean;

/**
 * A courseware file picked from the library for a live room.
 */
public class CoursewareBean {
    private String fileName;
    private String filePath;
    private String icon;
    private String id;
    private long length;
    private String sourceType;
    private String suffix;
    private String title;
    private String type;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public long getLength() {
        return length;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
