package com.fentedor.mediclientcbd.data.referral;

import java.util.List;

public class ReferralData {

    private String buttonText;
    private int buttonType;
    private String colorText;
    private String created;
    private String id;
    private String isSign;
    private String mobile;
    private String patientName;
    private String receiverName;
    private String referralName;
    private String remark;
    private List<String> remarkAudio;
    private String status;
    private String titleText;
    private List<String> transferDetail;
    private List<MedicalRecordsData> transferList;
    private String transferType;
    private int isGroupChat;
    private String receiverId;

    public String getButtonText() {
        return buttonText;
    }

    public int getButtonType() {
        return buttonType;
    }

    public String getColorText() {
        return colorText;
    }

    public String getCreated() {
        return created;
    }

    public String getId() {
        return id;
    }

    public String getIsSign() {
        return isSign;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReferralName() {
        return referralName;
    }

    public String getRemark() {
        return remark;
    }

    public List<String> getRemarkAudio() {
        return remarkAudio;
    }

    public void setRemarkAudio(List<String> remarkAudio) {
        this.remarkAudio = remarkAudio;
    }

    public String getStatus() {
        return status;
    }

    public String getTitleText() {
        return titleText;
    }

    public List<String> getTransferDetail() {
        return transferDetail;
    }

    public List<MedicalRecordsData> getTransferList() {
        return transferList;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setIsGroupChat(int isGroupChat) {
        this.isGroupChat = isGroupChat;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }


    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTransferDetail(List<String> transferDetail) {
        this.transferDetail = transferDetail;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }
}
