/*
 * Declares the interfaces for the personal info screen: the presenter loads member info and
 * updates gender, the callback returns MemberInfoData and the updated gender, and the view shows
 * the info and an identity status type.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.MemberInfoData;

public class PersonalInfoContract {

    public interface view extends BaseView{

        void showMemberInfo(MemberInfoData data);

        void showIdentityStatus(String type);
    }

    public interface presenter extends IPresenter<view>{
        void loadMemberInfo();

        void updateGender(String gender);
    }

    public interface callback extends BaseCallback{

        void onGetMemberInfo(MemberInfoData memberInfo);

        void onGetUpdateGenderSuccess(String gender);
    }
}
