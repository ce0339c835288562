package com.zallalio.live.ui.bean;

import java.util.List;

/**
 * A meeting's detail: title, background and courseware.
 */
public class MeetingDetailBean {
    private String roomId;
    private int status;
    private List<Courseware> coursewareList;
    private String meetingTitle;
    private String mobileBackgroundUrl;

    public List<Courseware> getCoursewareList() {
        return coursewareList;
    }

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public String getMobileBackgroundUrl() {
        return mobileBackgroundUrl;
    }

    /** One courseware file of the meeting. */
    public static class Courseware {
        private String fileName;
        private String fileUrl;
        private String fileType;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getFileType() {
            return fileType;
        }
    }

    public String getRoomId() {
        return roomId;
    }

    /** 2 when the meeting has ended. */
    public int getStatus() {
        return status;
    }
}
