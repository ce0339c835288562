/*
 * Defines the splash view, a BaseView that also accepts a banner to display, and an empty
 * presenter interface.
 */
package com.fentedor.mediclientcbd.ui.start;

import com.fentedor.mediclientcbd.bean.BannerBean;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

public class StartContract {
    public interface view extends BaseView<presenter> {
        void showData(BannerBean bannerBean);
    }

    public interface presenter extends BasePresenter {
    }
}
