/*
 * Groups the interfaces for editing an introduction with photos: the presenter sets up the photo
 * list, submits text through editIntroduce and prepares an explanation for a character limit. The
 * callback reports photo results, uploads, deletions by position and edit success, and the view
 * shows the explanation or the edit success.
 */
package com.fentedor.mediclientcbd.ui.homepage.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.HomepageInfoData;

import java.util.List;

public class EditIntroduceContract {
    public interface presenter extends IPresenter<view> {

        /**
         * 显示图片
         *
         * @param photoList
         * @param data
         */
        void showPhotoList(RecyclerView photoList, HomepageInfoData data);

        void editIntroduce(String input);

        /**
         * The limit arrives as an int, while the view's showExplanation takes a String.
         */
        void setExplanation(int maxCharacters);
    }

    public interface view extends BaseView {
        /**
         * 展示说明
         *
         * @param explanation
         */
        void showExplanation(String explanation);

        void showEditInfoSuccess();
    }

    public interface callback extends BaseCallback {
        /**
         * 上传图片返回
         */
        void onGetPhotoResult(List<String> result);

    /**
     * 编辑说明
     */
        void onGetEditInfoSuccess();

        /**
         * 上传照片
         *
         * @param photos
         */
        void onGetUploadPhotoSuccess(List<String> photos);

        /**
         * 删除照片
         *
         * @param position
         */
        void onGetDeletePhotoSuccess(int position);

        void onGetUploadImgSuccess();

    }
}
