/*
 * Wraps one InviteDocInfoBean under docInfo with a getter and setter, and it is null until set.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.InviteDocInfoBean;

public class ParseInviteDocInfoBean {

    private InviteDocInfoBean docInfo;

    public InviteDocInfoBean getDocInfo() {
        return docInfo;
    }

    public void setDocInfo(InviteDocInfoBean docInfo) {
        this.docInfo = docInfo;
    }

}
