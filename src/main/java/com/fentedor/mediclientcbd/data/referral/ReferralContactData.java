package com.fentedor.mediclientcbd.data.referral;

public class ReferralContactData {

    private String mobile;
    private String patientName;

    public String getMobile() {
        return mobile;
    }

    public String getPatientName() {
        return patientName;
    }

}
