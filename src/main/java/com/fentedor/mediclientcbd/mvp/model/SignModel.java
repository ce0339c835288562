package com.fentedor.mediclientcbd.mvp.model;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.mvp.view.SignView;

/**
 * Sign-up flow operations; every result goes to the SignView passed into each call.
 */
public interface SignModel {
    /**
     * 完善信息
     *
     * @param signView
     */
    void ImproveInfo(SignView signView);

    /**
     * 是否签约
     *
     * @param signView
     */
    void isSignDoc(SignView signView);

    /**
     * 签约
     *
     * @param doctorData
     * @param state
     * @param signView
     */
    void SignDoc(DoctorData doctorData, int state, SignView signView);


}
