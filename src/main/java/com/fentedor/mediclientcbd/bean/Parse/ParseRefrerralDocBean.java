/*
 * Holds a list of DoctorBean entries in a field named JSONDoctor, with a matching getter and
 * setter and no initial value.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.DoctorBean;

import java.util.List;

/**
 * 类描述：转诊医生列表
 */

public class ParseRefrerralDocBean {

    private List<DoctorBean> JSONDoctor;

    public List<DoctorBean> getJSONDoctor() {
        return JSONDoctor;
    }

    public void setJSONDoctor(List<DoctorBean> JSONDoctor) {
        this.JSONDoctor = JSONDoctor;
    }

}
