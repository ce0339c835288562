/*
 * Holds a list of ReferralBean entries in the capitalised field ReferralInfo, exposed through a
 * getter and setter, and null until set.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.ReferralBean;

import java.util.List;

/**
 * 类描述：转诊记录
 */

public class ParseReferralBean {

    private List<ReferralBean> ReferralInfo;

    public List<ReferralBean> getReferralInfo() {
        return ReferralInfo;
    }

    public void setReferralInfo(List<ReferralBean> referralInfo) {
        ReferralInfo = referralInfo;
    }

}
