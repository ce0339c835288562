/*
 * Declares the screen that shows a publish review result. The presenter parses a launch Intent and
 * handles a modify tap. The view sets its bar title and shows success or failure with a message, a
 * button title and an upload type, and the callback carries back a ShelvesData.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

/**
 * 发布审核结果操作类
 */
public class ShelvesExamineResultContract {

    public interface callback extends BaseCallback {
        void onGetShelvesSuccess(ShelvesData shelvesData);
    }

    public interface view extends BaseView {
        void showNavBarTitle(String title);

        void showExamineResult(boolean isSuccess, String resultMsg, String buttonTitle, int mUploadType);
    }

    public interface presenter extends IPresenter<view> {
        void loadParseIntent(Intent intent);

        void onClickModify();

    }

}
