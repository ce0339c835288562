/*
 * Sends an edited company (hospital) name through EditCompanyModel and, once the model reports
 * success, returns the edited HomepageInfoData to the calling activity with result code 1001 and
 * closes it. bindModel must run before editCompany, because the model is created there and
 * editCompany does nothing while it is null.
 */
package com.fentedor.mediclientcbd.ui.homepage.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditCompanyContract;
import com.fentedor.mediclientcbd.ui.homepage.model.EditCompanyModel;

public class EditCompanyPresenter extends BasePresenter<EditCompanyContract.view> implements EditCompanyContract.presenter,
        EditCompanyContract.callback {
    private EditCompanyModel mModel;
    /**
     * Keeps the object passed to editCompany so the success callback can put it in the result
     * intent. Only its hospital field is sent to the server.
     */
    private HomepageInfoData data;
    public EditCompanyPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new EditCompanyModel(TAG, this);
    }

    @Override
    public void editCompany(HomepageInfoData data) {
        if (mModel != null) {
            this.data = data;
            mModel.submitCompany(data.getHospital());
        }
    }

    @Override
    public void onGetEditCompanySuccess() {
        getView().showEditCompanySuccess();
        Intent intent = new Intent();
        intent.putExtra("data", data);
        ((Activity)getContext()).setResult(1001, intent);
        ((Activity)getContext()).finish();
    }
}
