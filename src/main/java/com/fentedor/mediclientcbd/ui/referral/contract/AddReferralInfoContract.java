/*
 * Defines the MVP contract for the screen that adds supplementary referral information, with view,
 * presenter and callback interfaces nested in one holder class. The presenter is given the image
 * list, the audio list and the record button to set up, and is told about pause and save. The view
 * hands back its title and its text field. The callback returns the selected image paths and audio
 * upload progress.
 */
package com.fentedor.mediclientcbd.ui.referral.contract;

import android.content.Intent;
import android.widget.EditText;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.file.FileData;
import com.fentedor.mediclientcbd.widget.button.ReferralRecordVoiceButton;

import java.util.List;

public class AddReferralInfoContract {

    public interface view extends BaseView {

        /**
         * 设置标题
         * @param title
         */
        void onShowBarTitle(String title);

        /**
         * 获取输入的文本
         * @return
         */
        EditText getInputEditText();

    }

    public interface presenter extends IPresenter<view> {

        /**
         * Hands the presenter the Intent to parse.
         */
        void loadParseIntent(Intent intent);

        /**
         * 初始化图片
         * @param recyclerView
         */
        void initImageRecyclerView(XRecyclerView recyclerView);

        /**
         * 点击添加图片
         */
        void onClickAddImage();

        /**
         * 初始化语音
         * @param recyclerView
         * @param recordButton
         */
        void initAudioRecyclerView(XRecyclerView recyclerView, ReferralRecordVoiceButton recordButton);

        /**
         * 暂停录音等
         */
        void onPause();

        void onClickAddSave();
    }

    /**
     * Result hooks: onGetImageList carries the chosen local image paths, and
     * onGetUploadAudioProgress reports a count out of total_count along with progress and the
     * uploaded file data.
     */
    public interface callback extends BaseCallback {

        /**
         * 获取已选的图片地址
         * @param localPathList
         */
        void onGetImageList(List<String> localPathList);

        /**
         * 上传录音的时候进度
         * @param count
         * @param total_count
         * @param progress
         * @param fileData
         */
        void onGetUploadAudioProgress(int count, int total_count, int progress, FileData fileData);

    }
}
