/*
 * Holds a list of DoctorData entries under the name signList, with no checks, and it is null until
 * setSignList is called.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.DoctorData;

import java.util.List;

/**
 * 类描述：医生审核
 */

public class ParseDoctorListBean {

    private List<DoctorData> signList;

    public List<DoctorData> getSignList() {
        return signList;
    }

    public void setSignList(List<DoctorData> signList) {
        this.signList = signList;
    }

}
