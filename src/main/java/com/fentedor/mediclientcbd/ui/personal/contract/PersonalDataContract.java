/*
 * Contract for the personal-data screen covering portrait, height, weight, BMI, gender and
 * birthday. PersonalDataModel does the fetch, the save and the portrait upload and reports through
 * PersonalDataListener, whose onGetPortrait hands back the uploaded image's url. The view shows
 * that url through shoUploadPortraitSuccess and everything else through its other show methods.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import android.view.View;

import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class PersonalDataContract {

    public interface view extends BaseView<presenter>{
        void showPersonalInfo(PersonalInfoBean Info);
        void showBMI(boolean isOk,String bmi);
        void showBirthday(String date);
        void showSaveInfoSuccess();
        void shoUploadPortraitSuccess(String portrait);
        View getBirthdayView();
    }


    public interface presenter extends BasePresenter{
        void getPersonalInfo();
        void judgeBMI(String height,String weight);
        void clickBirthday(String choice);
        /**
         * Takes every field as a string, matching the form parameters that
         * PersonalDataModel.savePersonalInfo posts.
         */
        void savePersonalInfo(String portrait,String height,String weight,String bmi,String gender,String birthday);
        void uploadPortraitFile(String filePath);

        void clickPortrait();
        void clickAlbum();
        void clickTakeCamera();
    }

    public interface PersonalDataListener extends BaseListener{
        void onGetPersonalInfo(List<PersonalInfoBean> personalInfoList);
        void onGetSaveSuccess();
        void onGetPortrait(String url);

    }
}
