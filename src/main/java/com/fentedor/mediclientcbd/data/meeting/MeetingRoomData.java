/*
 * Carries the details of one meeting room: identity, link and description, start and end times,
 * share text, userRole, a router string, chat visibility, video fields, session id, reminder text
 * and an int status. Every accessor stores or returns its field as is, with no checks, so strings
 * are null and numbers 0 until a setter runs. The class also exposes three public String
 * constants.
 */
package com.fentedor.mediclientcbd.data.meeting;

public class MeetingRoomData {
    private String id;
    private String title;
    private String link;
    private String description;
    private String currentStatus;
    /**
     * startTime and endTime are longs defaulting to 0, so an unset time cannot be told apart from
     * a stored 0, and nothing here checks that endTime comes after startTime.
     */
    private long startTime;
    private long endTime;
    private String shareTitle;
    private String shareContent;
    private String shareIcon;
    private String userRole;
    private String router;
    /**
     * The field keeps the is prefix, so its getter is named isShowChat rather than isIsShowChat.
     */
    private boolean isShowChat;
    private String videoSubtitleUrl;
    private String videoUrl;
    private String videoIcon;
    private String videoTime;
    private String sessionId;
    private String meetingReminder;
    /**
     * status is an int kept apart from the text currentStatus; setting one never changes the
     * other.
     */
    private int status;

    /**
     * 状态 normal普通 banned 禁言
     */
    public static final String NORMAL = "normal";
    public static final String BANNED = "banned";
    /**
     * Together with NORMAL and BANNED this is a compile-time constant, so Java inlines its value
     * into calling code, and changing it requires those callers to be recompiled.
     */
    public static final String ALL = "all";


    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getDescription() {
        return description;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getMeetingReminder() {
        return meetingReminder;
    }

    public String getRouter() {
        return router;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getVideoIcon() {
        return videoIcon;
    }

    public String getVideoSubtitleUrl() {
        return videoSubtitleUrl;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isShowChat() {
        return isShowChat;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMeetingReminder(String meetingReminder) {
        this.meetingReminder = meetingReminder;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    /**
     * Assigning without this works because the parameter is named showChat, not isShowChat;
     * renaming the parameter to match the field would silently turn this into a self-assignment.
     */
    public void setShowChat(boolean showChat) {
        isShowChat = showChat;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setVideoIcon(String videoIcon) {
        this.videoIcon = videoIcon;
    }

    public void setVideoSubtitleUrl(String videoSubtitleUrl) {
        this.videoSubtitleUrl = videoSubtitleUrl;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
