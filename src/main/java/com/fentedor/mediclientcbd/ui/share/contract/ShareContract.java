/*
 * Groups MVP interfaces for a share action: the presenter receives a ShareData through clickShare,
 * the callback reports onGetPublishSuccess, and the view adds no methods of its own.
 */
package com.fentedor.mediclientcbd.ui.share.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.share.ShareData;

public class ShareContract {

    public interface callback extends BaseCallback {
        void onGetPublishSuccess();
    }

    public interface view extends BaseView {

    }

    public interface presenter extends IPresenter<view> {
        void clickShare(ShareData shareData);
    }
}
