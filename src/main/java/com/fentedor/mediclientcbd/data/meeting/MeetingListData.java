/*
 * Carries the data for one meeting list entry: ten private fields, each read and written by a
 * getter and setter that pass the value through unchanged, with no validation or derived values.
 * String fields stay null until set, and hasStatusBtn starts false, so a reader that skips a
 * setter sees those defaults.
 */
package com.fentedor.mediclientcbd.data.meeting;

public class MeetingListData {
    private String id;
    private String icon;
    private String status;
    private String statusColor;
    private String showTime;
    private String title;
    private String portrait;
    private String realname;
    private String projectName;
    private boolean hasStatusBtn;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getRealname() {
        return realname;
    }

    /**
     * showTime is held as a String, so no parsing or time arithmetic happens here, unlike the long
     * start and end times kept in MeetingRoomData.
     */
    public String getShowTime() {
        return showTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Following the JavaBeans boolean pattern, the is prefix on hasStatusBtn gives isHasStatusBtn,
     * which bean tools map to a property named hasStatusBtn.
     */
    public boolean isHasStatusBtn() {
        return hasStatusBtn;
    }

    public void setHasStatusBtn(boolean hasStatusBtn) {
        this.hasStatusBtn = hasStatusBtn;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
