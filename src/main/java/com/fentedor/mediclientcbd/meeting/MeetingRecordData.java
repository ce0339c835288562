/*
 * Plain mutable record for one meeting-history entry: JsonUtil.parseArrList fills it from the list
 * response, and the adapters in the list fragment and the search activity read it to bind one row
 * and to navigate on tap. Fields have no initializers or checks, so each stays null until the
 * parser or a setter fills it.
 */
package com.fentedor.mediclientcbd.meeting;

public class MeetingRecordData {

    /**
     * Both adapters compare this with "1" through equals, so it must be non-null once a row is
     * bound. "1" shows the play icon and the duration, and any other value hides them.
     */
    private String contentType;
    private String defaultMeetingCoverIcon;
    private String hospital;
    /**
     * Shown in the duration view, and only for rows whose contentType is "1".
     */
    private String lectureTimeDisplay;
    private String lecturer;
    /**
     * Handed to ImageLoader for the row thumbnail, with ic_default_image as the fallback drawable.
     */
    private String materialIcon;
    private String materialTitle;
    private String role;
    /**
     * Passed unchanged to RouterManager.navigation when the row is tapped.
     */
    private String router;
    private String teachingTimeDisplay;
    private String teachingType;
    private String title;
    public String getContentType() {
        return contentType;
    }

    public String getDefaultMeetingCoverIcon() {
        return defaultMeetingCoverIcon;
    }

    public String getHospital() {
        return hospital;
    }

    public String getLectureTimeDisplay() {
        return lectureTimeDisplay;
    }

    public String getLecturer() {
        return lecturer;
    }

    public String getMaterialIcon() {
        return materialIcon;
    }

    public String getMaterialTitle() {
        return materialTitle;
    }

    public String getRole() {
        return role;
    }

    public String getRouter() {
        return router;
    }

    public String getTeachingTimeDisplay() {
        return teachingTimeDisplay;
    }

    public String getTeachingType() {
        return teachingType;
    }

    public String getTitle() {
        return title;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDefaultMeetingCoverIcon(String defaultMeetingCoverIcon) {
        this.defaultMeetingCoverIcon = defaultMeetingCoverIcon;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setLectureTimeDisplay(String lectureTimeDisplay) {
        this.lectureTimeDisplay = lectureTimeDisplay;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public void setMaterialIcon(String materialIcon) {
        this.materialIcon = materialIcon;
    }

    public void setMaterialTitle(String materialTitle) {
        this.materialTitle = materialTitle;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTeachingTimeDisplay(String teachingTimeDisplay) {
        this.teachingTimeDisplay = teachingTimeDisplay;
    }

    public void setTeachingType(String teachingType) {
        this.teachingType = teachingType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
