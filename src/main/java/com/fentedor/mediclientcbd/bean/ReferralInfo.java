/*
 * Holds one referral record with getters and setters only: source hospital, patient id, name and
 * avatar, visit time, department and address, the serving id, an in-service flag and a discharge
 * description. Values are stored exactly as given, with no parsing, checks or derived fields.
 */
package com.fentedor.mediclientcbd.bean;

/**
 * 转诊信息
 * <p/>
 * fromHospital    来自哪个医院的
 * toId            患者Id
 * toName          患者姓名
 * toHeadUrl       患者头像地址
 * treatmentTime   就诊时间
 * serveId         医生服务Id
 * treatmentDepartment   就诊科室
 * treatmentAddr   患者住址
 * inServe         该转诊信息是否有患者正在服务 true  false
 */
public class ReferralInfo {

    private String fromHospital;
    private String toId;
    private String toName;
    private String toHeadUrl;
    /**
     * Kept as a string, so no date parsing or validation happens here.
     */
    private String treatmentTime;
    private String serveId;
    private String treatmentDepartment;
    private String treatmentAddr;
    /**
     * A primitive, so it reads false until set; its getter follows the boolean isInServe naming
     * rather than get.
     */
    private boolean inServe;
    /**
     * Not in the class Javadoc's field list; a plain string with its own getter and setter.
     */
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

    public void setInServe(boolean inServe) {
        this.inServe = inServe;
    }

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

   public String getDischargeDescription() {
        return dischargeDescription;
    }

    public void setDischargeDescription(String dischargeDescription) {
        this.dischargeDescription = dischargeDescription;
    }

}
