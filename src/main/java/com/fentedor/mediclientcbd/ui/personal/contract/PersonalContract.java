/*
 * Declares the interfaces for editing personal details: the presenter updates birthday and
 * nickname, the callback reports those updates with no data and a portrait as an image path, and
 * the view is told updateSuccess.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class PersonalContract {


    public interface view extends BaseView{


        void updateSuccess();
    }

    public interface presenter extends IPresenter<view>{

        void onClickRight();

        void updateBirthday(String birthday);

        void updateNickName(String nickName);

    }

    public interface callback extends BaseCallback{

        void onGetNickName();

        void onGetBirthday();

        void onGetPortrait(String imagePath);
    }
}
