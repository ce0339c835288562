/*
 * Defines the profile-completion contract used by the gender and birthday screens. The view shows
 * an uploaded portrait URL or a success, the presenter offers upload and save actions, and
 * PerfectDataModel reports server results back through the listener.
 */
package com.fentedor.mediclientcbd.ui.login.contract;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class PerfectDataContract {

    //对应View需要实现的接口
    public interface view extends BaseView<presenter> {
        void showPortrait(String url);

        void showSuccess();
    }

    //对应完善资料界面需要实现的业务
    public interface presenter extends BasePresenter {
        void clickPortrait();

        void uploadPortrait(String path);

        void clickTakeCamera();

        void clickAlbum();

        void savePortrait(String path, String gender);

        void saveGender(String gender);

        void saveBirthday(String birthday);

    }

    //与服务端对应的回调接口
    public interface PerfectDataListener extends BaseListener {
        void onGetPortrait(String url);

        void onGetSuccess();
    }
}
