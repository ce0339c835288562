/*
 * Holds a list of PersonalInfoBean entries under the name member, and it is null until setMember
 * is called.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.PersonalInfoBean;

import java.util.List;

public class ParsePersonalnfoBean {

    private List<PersonalInfoBean> member;

    public List<PersonalInfoBean> getMember() {
        return member;
    }

    public void setMember(List<PersonalInfoBean> member) {
        this.member = member;
    }

}
