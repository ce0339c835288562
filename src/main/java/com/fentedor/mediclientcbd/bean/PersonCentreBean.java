/*
 * Holds the profile summary values for one user: names, portrait, an order count, a new-message
 * flag and two route strings, each behind a plain getter and setter.
 */
package com.fentedor.mediclientcbd.bean;

public class PersonCentreBean {
    private String username;
    /**
     * An int starting at 0, so a new instance reports zero orders rather than an unknown count;
     * any int, including a negative one, is stored as given.
     */
    private int patientOrderCount;
    private String portrait;
    private String realname;
    private boolean haveNewMsg;
    private String myFamilyMembersUrl;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getPatientOrderCount() {
        return patientOrderCount;
    }

    public void setPatientOrderCount(int patientOrderCount) {
        this.patientOrderCount = patientOrderCount;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public boolean isHaveNewMsg() {
        return haveNewMsg;
    }

    public void setHaveNewMsg(boolean haveNewMsg) {
        this.haveNewMsg = haveNewMsg;
    }

    public String getMyFamilyMembersUrl() {
        return myFamilyMembersUrl;
    }

    public void setMyFamilyMembersUrl(String myFamilyMembersUrl) {
        this.myFamilyMembersUrl = myFamilyMembersUrl;
    }

    public String getSelfAssessmentRouter() {
        return selfAssessmentRouter;
    }

    public void setSelfAssessmentRouter(String selfAssessmentRouter) {
        this.selfAssessmentRouter = selfAssessmentRouter;
    }

    /**
     * Declared last, after its accessors; placement doesn't change their behaviour, and it is null
     * until set.
     */
    private String selfAssessmentRouter;

}
