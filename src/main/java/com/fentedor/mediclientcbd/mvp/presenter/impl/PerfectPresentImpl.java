/*
 * Binds one PerfectView and one activity to a PerfectModelImpl created in the constructor. Each
 * PerfectPresent call goes to the model method of the same name, with the view appended. The model
 * holds the option lists and the cached profile, so calls made through one presenter share those
 * fields, while a second presenter would get its own model with empty lists.
 */
package com.fentedor.mediclientcbd.mvp.presenter.impl;

import android.app.Activity;

import com.fentedor.mediclientcbd.mvp.model.PerfectModel;
import com.fentedor.mediclientcbd.mvp.model.impl.PerfectModelImpl;
import com.fentedor.mediclientcbd.mvp.presenter.PerfectPresent;
import com.fentedor.mediclientcbd.mvp.view.PerfectView;
import com.niceapp.lib.tagview.widget.Tag;

import java.util.List;

public class PerfectPresentImpl implements PerfectPresent {

    private Activity mContext;
    private PerfectView perfectView;
    private PerfectModel perfectModel;

    public PerfectPresentImpl(Activity mContext, PerfectView perfectView) {
        this.mContext = mContext;
        this.perfectView = perfectView;
        this.perfectModel = new PerfectModelImpl(mContext);
    }

    /**
     * type picks the posted fields as mapped in PerfectModelImpl.submit; content and data pass
     * through untouched.
     */
    @Override
    public void submit(String content, String data, int type) {
        perfectModel.submit(content, data,type, perfectView);
    }

    @Override
    public void getHeightData() {
        perfectModel.getHeightData(perfectView);
    }

    @Override
    public void getWeightData() {
        perfectModel.getWeightData(perfectView);
    }

    @Override
    public void getCareGroup() {
        perfectModel.getCareGroup(perfectView);
    }

    @Override
    public void submitAvatar(String path) {
        perfectModel.submitAvatar(path,perfectView);
    }

    @Override
    public void getPersonal() {
        perfectModel.getPersonal(perfectView);
    }

    @Override
    public void submitCare(List<Tag> concern) {
        perfectModel.submitCare(concern,perfectView);
    }
}
