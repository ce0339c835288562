/*
 * Groups the view, callback and presenter interfaces of the file display screen;
 * FileDisplayPresenter implements both presenter and callback, so download results from the model
 * come straight back to it.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class FileDisplayContract {

    public interface view extends BaseView {

        void showFileDetails(String name, String fileSize, int resImage);

        /**
         * Returning false tells the presenter the file could not be shown in the app, and it then
         * calls showOtherAppOpen.
         */
        boolean showFileReadView(String filePath);

        /**
         * type is FileDisplayPresenter.FILE_NOT_EXIST or FILE_DOWNLOAD_FAIL.
         */
        void showReadViewTip(String tip, int type);

        void showDownLoadProgress(int progress);

        void showOtherAppOpen();//显示其它应用打开的view
    }

    public interface callback extends BaseCallback {

        void onGetProgress(int progress);

        void onGetDownloadFail();

        void onGetDownloadSuccess(String filePath);
    }


    public interface presenter extends IPresenter<view> {
        //加载数据
        void loadParseIntent(Intent intent);

        //下载文件
        void downloadFile();

        void onClickOtherApp();
    }
}
