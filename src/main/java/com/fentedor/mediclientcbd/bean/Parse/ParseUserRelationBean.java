/*
 * Holds a list of UserRelationBean entries under sysTypeList, with a getter and setter and no
 * initial value, so it starts as null.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.familyInfor.UserRelationBean;

import java.util.List;

public class ParseUserRelationBean {

    private List<UserRelationBean> sysTypeList;

    public List<UserRelationBean> getSysTypeList() {
        return sysTypeList;
    }

    public void setSysTypeList(List<UserRelationBean> sysTypeList) {
        this.sysTypeList = sysTypeList;
    }

}
