/*
 * Callbacks the sign model invokes with its results: whether info is complete, the signed doctor
 * (which may be null), and the parsed sign response.
 */
package com.fentedor.mediclientcbd.mvp.view;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;

public interface SignView{

        /**
         * 完善信息
         * @param isPerfect
         */
        void improveInfo(boolean isPerfect);

        /**
         * 是否签约医生
         * @param bean
         */
        void isSignDoc(DoctorData bean);

        /**
         * 签约
         * @param bean
         */
        void signDoc(ParseSignBean bean);

    }
