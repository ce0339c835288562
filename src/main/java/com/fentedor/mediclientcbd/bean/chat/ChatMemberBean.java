/*
 * Mutable data holder for one row of a chat group's member list, with plain getters and setters
 * and no logic between them. The type field says whether the row is an ordinary member or an add
 * or remove entry, using the three constants declared first. The other fields are display values
 * (portrait, nicknames, title, hospital, two portrait colour strings) and identifiers and route
 * strings that callers read back unchanged.
 */
package com.fentedor.mediclientcbd.bean.chat;

public class ChatMemberBean {
    /**
     * The three constants are the only values the type field is meant to hold: 1 for an ordinary
     * member, 2 for an add entry, 3 for a remove entry.
     */
    public static final int MEMBER = 1;
    public static final int ADDMEMBER = 2;
    public static final int REMOVEMEMBER=3;

    /**
     * An unset type stays 0, which matches none of the MEMBER, ADDMEMBER or REMOVEMEMBER
     * constants, so readers comparing against them treat a fresh bean as none of the three.
     */
    private int type; //1 普通成员 2 添加 3 移出
    private String memberId;
    private String portrait;
    private String groupNick;
    private String realname;
    private String titleType;
    private String doctorTypeText;
    private String hospitalName;
    /**
     * Stored as a raw string together with portraitBgColorTo; neither is parsed or checked here,
     * so any format the caller sets comes back unchanged.
     */
    private String portraitBgColorFrom;
    private String portraitBgColorTo;
    /**
     * id and memberId are separate fields; setting one never fills the other.
     */
    private String id;
    private String doctorDetailRoute;
    private String routeChat;
    private String wyyAccid;
    private String router;
    /**
     * Starts false. Its accessors drop the "is" prefix on the setter (setAssistantLogin) but keep
     * it on the getter (isAssistantLogin), so bean-style mappers see a property named
     * assistantLogin.
     */
    private boolean isAssistantLogin = false;

    public String getGroupNick() {
        return groupNick;
    }

    public void setGroupNick(String groupNick) {
        this.groupNick = groupNick;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getDoctorTypeText() {
        return doctorTypeText;
    }

    public void setDoctorTypeText(String doctorTypeText) {
        this.doctorTypeText = doctorTypeText;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getPortraitBgColorFrom() {
        return portraitBgColorFrom;
    }

    public void setPortraitBgColorFrom(String portraitBgColorFrom) {
        this.portraitBgColorFrom = portraitBgColorFrom;
    }

    public String getPortraitBgColorTo() {
        return portraitBgColorTo;
    }

    public void setPortraitBgColorTo(String portraitBgColorTo) {
        this.portraitBgColorTo = portraitBgColorTo;
    }

    public String getDoctorDetailRoute() {
        return doctorDetailRoute;
    }

    public void setDoctorDetailRoute(String doctorDetailRoute) {
        this.doctorDetailRoute = doctorDetailRoute;
    }

    public String getRouteChat() {
        return routeChat;
    }

    public void setRouteChat(String routeChat) {
        this.routeChat = routeChat;
    }

    public String getRouter() {
        return router;
    }

    public void setRouter(String router) {
        this.router = router;
    }

    public String getWyyAccid() {
        return wyyAccid;
    }

    public void setWyyAccid(String wyyAccid) {
        this.wyyAccid = wyyAccid;
    }

    public boolean isAssistantLogin() {
        return isAssistantLogin;
    }

    public void setAssistantLogin(boolean assistantLogin) {
        isAssistantLogin = assistantLogin;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
