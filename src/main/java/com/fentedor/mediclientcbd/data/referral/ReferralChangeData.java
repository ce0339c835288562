package com.fentedor.mediclientcbd.data.referral;

public class ReferralChangeData {

    private String details;
    private String router;
    private String title;

    public String getDetails() {
        return details;
    }

    public String getRouter() {
        return router;
    }

    public String getTitle() {
        return title;
    }

}
