/*
 * Presents the list of certification categories and sends the user to the chosen one.
 * getCertificationList asks the model for the list. The result comes back through
 * onGetCertificationListSuccess and is handed to the view. gotoCertificate compares the item's
 * status with localized status strings to choose between a toast and opening the item's router
 * link.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.content.Context;

import com.github.mzule.activityrouter.router.Routers;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.certification.CertificationListData;
import com.fentedor.mediclientcbd.ui.certification.contract.CertificationCategoryContract;
import com.fentedor.mediclientcbd.ui.certification.model.CertificationCategoryModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.List;

public class CertificationCategoryPresenter extends BasePresenter<CertificationCategoryContract.view>
        implements CertificationCategoryContract.presenter, CertificationCategoryContract.callback {
    private CertificationCategoryModel mModel;

    public CertificationCategoryPresenter(Context context) {
        super(context);
    }

    @Override
    public void start() {
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new CertificationCategoryModel(tag, this);
    }

    @Override
    public void getCertificationList() {
        // If bindModel has not run first, mModel is null and this call does nothing.
        if (mModel != null) {
            mModel.getCertificationList();
        }
    }

    @Override
    public void onGetCertificationListSuccess(List<CertificationListData> data) {
        ((CertificationCategoryContract.view)getView()).getCertificationListSuccess(data);
    }

    @Override
    public void gotoCertificate(CertificationListData data) {
        if (data.getStatus().equals(getContext().getString(R.string.audited))) {
            ToastUtil.normal(R.string.audited_message);
        }
        // Status is matched against the displayed resource text, so these checks follow the
        // current locale's strings. An item whose status equals the auditing text only gets a
        // toast.
        if (data.getStatus().equals(getContext().getString(R.string.auditing))) {
            ToastUtil.normal(R.string.auditing_message);
        }else {
            // A blank router opens nothing.
            if (!StringUtil.isEmpty(data.getRouter())) {
                Routers.open(getContext(), data.getRouter());
            }
        }
    }
}
