/*
 * Declares an MVP view with no methods of its own and a presenter whose one added method takes an
 * Intent to parse.
 */
package com.fentedor.mediclientcbd.ui.share.contract;

import android.content.Intent;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class ShareReceiverContract {

    public interface view extends BaseView {

    }

    public interface presenter extends IPresenter<view> {
        void loadParseIntent(Intent intent);
    }
}
