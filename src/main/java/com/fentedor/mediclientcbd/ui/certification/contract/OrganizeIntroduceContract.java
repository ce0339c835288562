/*
 * Declares the MVP pieces for editing an organisation introduction. The presenter fills a given
 * RecyclerView from a list of photo entries and returns the written content. The callback reports
 * uploaded photos as a list of strings, and the view adds nothing beyond BaseView.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

import java.util.List;

public class OrganizeIntroduceContract {

    public interface presenter extends IPresenter<view> {

        /**
         * 展示图片列表
         */
        void showPhotoList(RecyclerView recyclerView, List<String> list);

        /**
         * 返回简介内容
         */
        void returnIntroduce(String contentStr);
    }

    public interface view extends BaseView {

    }

    public interface callback extends BaseCallback {
        /**
         * 图片上传成功
         */
        void onGetUploadPhotoSuccess(List<String> list);
    }
}
