/*
 * Presenter actions for the signing screen; the implementation forwards each one to the model
 * along with its view.
 */
package com.fentedor.mediclientcbd.mvp.presenter;

import com.fentedor.mediclientcbd.bean.DoctorData;

public interface SignPresent{

    /**
     * 完善信息
    */
    void ImproveInfo();

    /**
     * 是否签约
     */
    void isSignDoc();

    /**
     * 签约
     */
    void SignDoc(DoctorData bean,int state);
}
