/*
 * Presenter for a doctor detail screen: start() builds a CommonDoctorDetailModel with this
 * presenter as its listener, the request methods forward to that model, and the model's callbacks
 * are passed on to the view. start() must run before getDoctorTeamList or initDoc, because model
 * stays null until then. Null results are dropped and onDocFail does nothing.
 */
package com.fentedor.mediclientcbd.ui.doc_details.presenter;

import android.content.Context;

import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.ui.doc_details.contract.CommonDoctorDetailContract;
import com.fentedor.mediclientcbd.ui.doc_details.model.CommonDoctorDetailModel;

/**
 * 普通医生详情
 */

public class CommonDoctorDetailPresenter implements CommonDoctorDetailContract.presenter, CommonDoctorDetailContract.onGetDocListener{

    private CommonDoctorDetailModel model;
    private Context context;
    private CommonDoctorDetailContract.view view;

    public CommonDoctorDetailPresenter(CommonDoctorDetailContract.view view , Context context){
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        // The model gets this presenter as its callback target, so results come back through
        // onGetDocDetailsSuccess and onGetDoctorTeamList.
        model = new CommonDoctorDetailModel(this,context);
    }

    @Override
    public void getDoctorTeamList(String id) {
        model.getDoctorTeamList(id);
    }

    @Override
    public void initDoc(String teamId) {
        model.getDocData(teamId);
    }

    @Override
    public void onDocFail() {

    }

    @Override
    public void onGetDocDetailsSuccess(DoctorData doctorInfo) {
        if (doctorInfo == null) return;
                    view.showDoc(doctorInfo);
    }

    @Override
    public void onGetDoctorTeamList(ParseDoctorTeamBean root) {
        if (root != null) {
            // The tab is shown before the list is handed over, and only when a result exists.
            view.showTab();
            view.showDoctorTeamList(root);
        }
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is ignored, so the view always receives an empty string.
        view.showLoading("");
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }
}
