/*
 * Carries one library content item for a category: media and link addresses, the author's member
 * fields, display and tag settings, and like and comment counts. All seventeen fields are strings
 * with matching getters and setters. Nothing converts or validates them, so numeric-looking values
 * and flags arrive and leave as text.
 */
package com.fentedor.mediclientcbd.data.home;

/**
 * 文库byCategory内容
 */
public class HomeCategoryContent {
    private String id;//分类内容id
    private String thumbnailUrl;//大图地址
    private String link;//链接地址
    /**
     * Counts are kept as strings, so a caller needing arithmetic must parse them, for example "12"
     * to 12, and handle null or non-numeric text itself.
     */
    private String likeCount;//点赞数
    private String tagStatus;//标签状态
    private String memberPortrait;//用户头像
    private String displayExt;//显示类型
    private String type;//类型(对应路由)
    /**
     * The time is held as display text, not as a long like HomeDataBase.created, so no conversion
     * happens here.
     */
    private String displayTime;//发布时间
    private String memberId;//会员id
    private String title;//标题(分类内容)
    /**
     * Held as a string rather than a boolean; whatever values the source sends are passed through
     * unchanged.
     */
    private String encryptionStatus;//是否需要解密
    private String commentCount;//评论数
    /**
     * Held separately from type, which its own comment ties to a route; the class never derives
     * one from the other.
     */
    private String router;
    /**
     * Stored and returned as given, with no transformation in this class.
     */
    private String password;
    /**
     * Text shown with the tag. Here it is independent of tagStatus, so setting one never updates
     * the other.
     */
    private String tagText;
    private String memberName;

    public String getCommentCount() {
        return commentCount;
    }

    public String getDisplayExt() {
        return displayExt;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    public String getEncryptionStatus() {
        return encryptionStatus;
    }

    public String getId() {
        return id;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getLink() {
        return link;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public String getPassword() {
        return password;
    }

    public String getRouter() {
        return router;
    }

    public String getTagStatus() {
        return tagStatus;
    }

    public String getTagText() {
        return tagText;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setDisplayExt(String displayExt) {
        this.displayExt = displayExt;
    }

    public void setDisplayTime(String displayTime) {
        this.displayTime = displayTime;
    }

    public void setEncryptionStatus(String encryptionStatus) {
        this.encryptionStatus = encryptionStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public void setTagStatus(String tagStatus) {
        this.tagStatus = tagStatus;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
