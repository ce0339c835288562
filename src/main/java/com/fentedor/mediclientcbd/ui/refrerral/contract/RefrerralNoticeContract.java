/*
 * Declares the view, presenter and listener interfaces for one referral notice. The presenter is
 * asked with an abstract id, the model hands a list of referral beans to the listener, and the
 * view shows a single bean.
 */
package com.fentedor.mediclientcbd.ui.refrerral.contract;

import com.fentedor.mediclientcbd.bean.ReferralBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class RefrerralNoticeContract {

    public interface view extends BaseView<presenter> {

        void showRefrerralNotice(ReferralBean bean);
    }

    public interface presenter extends BasePresenter {

        void getRefrerralNotice(String abstractId);
    }

    public interface RefrerralNoticeListener extends BaseListener {

        void onGetRefrerralNotice(List<ReferralBean> mBeanList);
    }
}
