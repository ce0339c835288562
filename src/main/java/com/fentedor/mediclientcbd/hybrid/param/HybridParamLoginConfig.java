package com.fentedor.mediclientcbd.hybrid.param;

public class HybridParamLoginConfig {

    private String callBack;
    private String homeUrl;
    private String memberId;
    private String mobilePhone;
    private String nimAccount;
    private String nimToken;
    private String portrait;
    private String pushKey;

    public String getCallBack() {
        return callBack;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNimAccount() {
        return nimAccount;
    }

    public String getNimToken() {
        return nimToken;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getPushKey() {
        return pushKey;
    }

}
