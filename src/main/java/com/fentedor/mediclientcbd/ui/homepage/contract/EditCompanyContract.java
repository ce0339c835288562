/*
 * Groups the presenter, view and callback interfaces for editing a company: editCompany receives a
 * HomepageInfoData, onGetEditCompanySuccess reports that the edit completed, and
 * showEditCompanySuccess is the matching hook on the view.
 */
package com.fentedor.mediclientcbd.ui.homepage.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.HomepageInfoData;

public class EditCompanyContract {
    public interface presenter extends IPresenter<view> {
        void editCompany(HomepageInfoData data);
    }

    public interface view extends BaseView {

        void showEditCompanySuccess();

    }

    public interface callback extends BaseCallback {
        void onGetEditCompanySuccess();
    }
}
