/*
 * Callback through which the home screen receives its featured doctors, along with an isGone flag.
 */
package com.fentedor.mediclientcbd.mvp.view;

import com.fentedor.mediclientcbd.bean.DoctorData;

import java.util.List;

/**
 * 首页明星医生
 */
public interface HomeStarView{

    void getStarDoc(List<DoctorData> doctorDatas, boolean isGone);

}
