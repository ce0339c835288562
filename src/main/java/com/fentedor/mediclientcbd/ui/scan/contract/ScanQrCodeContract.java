/*
 * Groups the view, presenter and model-callback interfaces of the scan screen. The model reports
 * to callback, the presenter implements callback and reports failures through
 * view.onParseQrcodeFail.
 */
package com.fentedor.mediclientcbd.ui.scan.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class ScanQrCodeContract {
    public interface view extends BaseView {
        void onParseQrcodeFail();
    }

    public interface presenter extends IPresenter<ScanQrCodeContract.view> {
        void onParseQrcodeContent(String result,boolean isResult);
    }

    /**
     * Implemented by the presenter; the model calls exactly one of these methods per request after
     * hiding the loading view.
     */
    public interface callback extends BaseCallback {
        void onGetParseQrCodeContent(String content);

        void onGetParseQrCodeError();
    }
}
