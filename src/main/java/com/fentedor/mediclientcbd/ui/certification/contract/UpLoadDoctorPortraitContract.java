/*
 * Declares the MVP pieces for uploading a doctor portrait. The presenter handles the add-image tap
 * and loads a shooting hint for a given type, and the view shows the portrait and the hint text.
 * The callback adds nothing beyond BaseCallback.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class UpLoadDoctorPortraitContract {
    public interface presenter extends IPresenter<view> {

        /**
         * 点击添加图片
         */
        void onClickAddImage();

        /**
         * 加载拍摄建议
         */
        void setAffectHint(int type);
    }

    public interface view extends BaseView {
        /**
         * 展示头像图片
         */
        void showImagePortrait(String media);

        /**
         * 展示拍摄影响
         */
        void showAffectHint(String affectHint);
    }

    public interface callback extends BaseCallback {

    }

}
