package com.fentedor.mediclientcbd.model;

import java.io.Serializable;

public class DoctorInfo implements Serializable {

    private int attentionState;
    private String doctorId;
    private String doctorName;
    private String freeConsultCount;
    private String graphicBuyCount;
    private int graphicPrice;
    private String headUrl;
    private String hospitalName;
    private String latestEvaluationContent;
    private String latestEvaluationTime;
    private String latestEvaluatorName;
    private String phoneBuyCount;
    private int phonePrice;
    private float score;
    private String signedCount;

    public int getAttentionState() {
        return attentionState;
    }

    public void setAttentionState(int attentionState) {
        this.attentionState = attentionState;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getFreeConsultCount() {
        return freeConsultCount;
    }

    public String getGraphicBuyCount() {
        return graphicBuyCount;
    }

    public int getGraphicPrice() {
        return graphicPrice;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getLatestEvaluationContent() {
        return latestEvaluationContent;
    }

    public String getLatestEvaluationTime() {
        return latestEvaluationTime;
    }

    public String getLatestEvaluatorName() {
        return latestEvaluatorName;
    }

    public String getPhoneBuyCount() {
        return phoneBuyCount;
    }

    public int getPhonePrice() {
        return phonePrice;
    }

    public float getScore() {
        return score;
    }

    public String getSignedCount() {
        return signedCount;
    }

    /** The chat with the doctor names the same fields its own way: the id as a number, name, avatar. */
    public int getId() {
        return doctorId == null ? 0 : Integer.parseInt(doctorId);
    }

    public String getName() {
        return doctorName;
    }

    public String getAvatar() {
        return headUrl;
    }

}
