/*
 * Declares empty presenter, view and callback types for the personal introduction screen, so it
 * fits the MVP structure with only the base behaviour.
 */
package com.fentedor.mediclientcbd.ui.certification.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class PersonalIntroduceContract {

    public interface presenter extends IPresenter<view> {


    }

    public interface view extends BaseView {

    }

    public interface callback extends BaseCallback {

    }
}
