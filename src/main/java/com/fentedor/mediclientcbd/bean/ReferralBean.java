/*
 * Plain mutable holder for a referral record made of text fields plus one boolean flag. The fields
 * are declared between and after the accessors rather than at the top, but each getter and setter
 * simply reads or writes its same-named field, with no validation or conversion.
 */
package com.fentedor.mediclientcbd.bean;

public class ReferralBean {
    private String dischargeDescription;

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setToHeadUrl(String toHeadUrl) {
        this.toHeadUrl = toHeadUrl;
    }

    public void setTreatmentTime(String treatmentTime) {
        this.treatmentTime = treatmentTime;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setFromHospital(String fromHospital) {
        this.fromHospital = fromHospital;
    }

    public void setServeId(String serveId) {
        this.serveId = serveId;
    }

    public void setTreatmentDepartment(String treatmentDepartment) {
        this.treatmentDepartment = treatmentDepartment;
    }

    public void setTreatmentAddr(String treatmentAddr) {
        this.treatmentAddr = treatmentAddr;
    }

    /**
     * The only non-string setter. inServe stays false until it is called.
     */
    public void setInServe(boolean inServe) {
        this.inServe = inServe;
    }

    /**
     * The fields from here on are declared among the accessors. Their position has no effect on
     * behaviour, and every string starts out null.
     */
    private String toId;

    public String getToId() {
        return toId;
    }

    public String getToHeadUrl() {
        return toHeadUrl;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }

    public String getToName() {
        return toName;
    }

    public String getFromHospital() {
        return fromHospital;
    }

    public String getServeId() {
        return serveId;
    }

    public String getTreatmentDepartment() {
        return treatmentDepartment;
    }

    public String getTreatmentAddr() {
        return treatmentAddr;
    }

    public boolean isInServe() {
        return inServe;
    }
    private String toHeadUrl;

    private String treatmentTime;
    private String toName;
    private String fromHospital;
    private String serveId;
    private String treatmentDepartment;
    private String treatmentAddr;
    private boolean inServe;

    public String getDischargeDescription() {
        return dischargeDescription;
    }

    public void setDischargeDescription(String dischargeDescription) {
        this.dischargeDescription = dischargeDescription;
    }
}
