/*
 * Mutable holder for one chat participant's profile: portrait, phone, real name, member id, a
 * numeric id and a patient portrait, some paired with a route string and a title. The
 * five-argument constructor fills only the core identity and image fields. The no-argument
 * constructor leaves everything at defaults for setters to fill later.
 */
package com.fentedor.mediclientcbd.bean.chat;

public class ChatUserBean {
    private String portrait;
    /**
     * Route strings sit beside the value they belong to (portrait, phone, patient portrait); each
     * is set independently, so a value can exist without its route.
     */
    private String portraitRouter;

    private String phone;
    private String phoneRouter;
    private String phoneTitle;

    private int type;
    private String realname;
    private String memberId;
    private String router;
    /**
     * A numeric id held as a long, separate from the string memberId; neither is derived from the
     * other.
     */
    private long id;

    /**
     * Starts false and is only changed through setHasCompleted.
     */
    private boolean hasCompleted;

    private String patientPortrait;
    private String patientPortraitRouter;

    /**
     * Sets only id, portrait, realname, memberId and patientPortrait. Phone, type, router,
     * hasCompleted and every route field stay null, 0 or false until their setters run.
     */
    public ChatUserBean(long id, String portrait, String realname, String memberId, String patientPortrait) {
        this.id = id;
        this.portrait = portrait;
        this.realname = realname;
        this.memberId = memberId;
        this.patientPortrait = patientPortrait;
    }
    /**
     * Leaves every field at its default (null strings, type 0, id 0, hasCompleted false).
     */
    public ChatUserBean() {
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getType() {
        return type;
    }

    public String getRealname() {
        return realname;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isHasCompleted() {
        return hasCompleted;
    }

    public void setHasCompleted(boolean hasCompleted) {
        this.hasCompleted = hasCompleted;
    }

    public String getPhoneRouter() {
        return phoneRouter;
    }

    public void setPhoneRouter(String phoneRouter) {
        this.phoneRouter = phoneRouter;
    }

    public String getPhoneTitle() {
        return phoneTitle;
    }

    public void setPhoneTitle(String phoneTitle) {
        this.phoneTitle = phoneTitle;
    }

    public String getPortraitRouter() {
        return portraitRouter;
    }

    public void setPortraitRouter(String portraitRouter) {
        this.portraitRouter = portraitRouter;
    }

    public String getPatientPortraitRouter() {
        return patientPortraitRouter;
    }

    public void setPatientPortraitRouter(String patientPortraitRouter) {
        this.patientPortraitRouter = patientPortraitRouter;
    }

    public String getPatientPortrait() {
        return patientPortrait;
    }

    public void setPatientPortrait(String patientPortrait) {
        this.patientPortrait = patientPortrait;
    }
}
