/*
 * Declares the web screen's MVP interfaces; view and callback add nothing to their bases, and the
 * presenter only handles the share action.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class HybridWebContract {

    public interface view extends BaseView {

    }

    public interface callback extends BaseCallback {

    }

    public interface presenter extends IPresenter<view> {

        /**
         * isShare is carried into the shared deep link as a query value.
         */
        void onClickShare(String titl, String shareTitle, String shareContent, String shareIconUrl, String sharedUrl, boolean isShare);

    }
}
