/*
 * Declares the page where a user fills in service information for an order. The presenter loads a
 * ServiceInforBean and submits a UserServiceInforWriteBean. It also drives photo picking from the
 * album or camera and uploads a photo by an id. The listener receives the loaded data, success
 * signals and the list of available service dates.
 */
package com.fentedor.mediclientcbd.ui.neworder.contract;

import android.widget.LinearLayout;

import com.fentedor.mediclientcbd.bean.ApponitDate;
import com.fentedor.mediclientcbd.bean.CasesBean;
import com.fentedor.mediclientcbd.bean.ServiceInforBean;
import com.fentedor.mediclientcbd.bean.UserServiceInforWriteBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public interface ServiceInforWriteContract {
    interface view extends BaseView<presenter> {
        void showServiceInfor(ServiceInforBean data);
        /**
         * Takes a voice url and three int visibility values, so one call sets the progress,
         * recording and text areas together.
         */
        void showVoiceOrText(String voiceUrl, int progressVisible, int recordVisible, int textVisible);
        void showPhoto(CasesBean data);
        void showServiceTime(String serviceTime);
    }

    interface presenter extends BasePresenter{

        void getServiceInfor(String orderId);
        void commitServiceInfor(UserServiceInforWriteBean userServiceInforWriteBean);
        void clickShowPhotoWindow();
        void clickAlbum();
        void clickTakeCamera();
        /**
         * A successful upload returns the remote url through onCommitServicePhotoSuccess.
         * Separately, the view's showPhoto method receives a CasesBean.
         */
        void commitServicePhoto(String cathID);
        void voiceOrTextSwitch();

        /**
         * Takes the LinearLayout container to build into. The available dates arrive in the
         * listener as a list of ApponitDate, and the view gets one time as a String through
         * showServiceTime.
         */
        void selectServiceTime(LinearLayout container);
    }

    interface onGetServiceInforListener extends BaseListener{
        void onGetServiceInfor(ServiceInforBean data);
        void onCommitSuccess(String orderId);
        void onCommitServicePhotoSuccess(String remoteUrl);
        void onGetServiceTime(ArrayList<ApponitDate> data);

    }
}
