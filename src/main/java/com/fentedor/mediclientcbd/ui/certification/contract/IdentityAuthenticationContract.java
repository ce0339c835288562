/*
 * Declares the MVP pieces for identity authentication. The presenter loads existing identity info
 * and handles the upload, large-image preview, submit and link taps. The callback returns the
 * loaded IdentityAuthInfoData or a submit success. The view exposes its name EditText and its
 * submit StateButton directly, so the presenter works with those widgets without extra view
 * methods.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import android.widget.EditText;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.data.certification.IdentityAuthInfoData;

public class IdentityAuthenticationContract {

    public interface presenter extends IPresenter<view> {

        /**
         * 获取个人身份信息
         */
        void loadIndentityInfo();

        /**
         * 上传证件信息
         */
        void clickUploadCard();

        /**
         * 点击大图
         */
        void clickBrowseBigPicture();

        /**
         * 点击提交
         */
        void clickSubmit();

        /**
         * 点击链接
         */
        void clickLink();

    }

    public interface view extends BaseView {

        /**
         * 展示相关信息
         */
        void showIndentityInfo(int type, String data);

        EditText getNameEdit();

        StateButton getSubmitButton();

        /**
         * Takes the card image source as a string, after an upload or when back-filling loaded
         * info.
         */
        void showImageCard(String fileSrc);

        /**
         * 提交成功
         */
        void submitSuccess();
    }

    public interface callback extends BaseCallback {

        /**
         * 获取身份信息
         */
        void onGetIdentityAuthInfo(IdentityAuthInfoData data);

        /**
         * 提交成功
         */
        void onGetSubmitSuccess();

    }

}
