/*
 * Presenter for the general doctor detail screen. start() creates a DocDetailsModel that reports
 * back to this object. Requests for the doctor, the paged team, the team list and the signed
 * doctor go to the model, and each success callback is forwarded to the view. The team-list and
 * signed-doctor requests are sent only while the network is reachable. start() must be called
 * first or model is null.
 */
package com.fentedor.mediclientcbd.ui.doc_details.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.bean.RelatedDocBean;
import com.fentedor.mediclientcbd.ui.doc_details.contract.DocDetailsContract;
import com.fentedor.mediclientcbd.ui.doc_details.model.DocDetailsModel;

import java.util.List;

/**
 * 医生详情
 */

public class DocDetailsPresenter implements DocDetailsContract.presenter,DocDetailsContract.onGetDocListener {

    private DocDetailsModel model;
    private Context context;
    private DocDetailsContract.view view;

    public DocDetailsPresenter(Context context , DocDetailsContract.view view){
        this.context = context;
        this.view = view;
    }

    @Override
    public void start() {
        // The model is given this presenter as its listener, so every result below arrives through
        // the callback methods of this class.
        model = new DocDetailsModel(this,context);
    }

    @Override
    public void getDocTeam(String teamId, int pageNo) {
        // pageNo is passed through unchanged. Whether more pages exist comes back as
        // loadMoreEnable in getDocTeamSuccess.
        model.getDocTeam(teamId, pageNo);
    }

    @Override
    public void initDoc(String teamId) {
        model.getDocData(teamId);
    }

    @Override
    public void getDocTeamSuccess(List<RelatedDocBean> list, boolean loadMoreEnable) {
        view.showDocTeamList(list,loadMoreEnable);
    }


    @Override
    public void onGetDocDetailsSuccess(DoctorData doctorInfo) {
        view.showDoc(doctorInfo);
    }

    @Override
    public void onDocFail() {

    }

    @Override
    public void onGetDoctorTeamList(ParseDoctorTeamBean root) {
        if (root == null) return;
        // The team section is shown only when the bean does not ask for its title to be hidden.
        // Otherwise neither the tab nor the list appears.
        if(!root.isTitleHidden()){
            view.showTab();
            view.showDoctorTeamList(root);
        }
    }

    @Override
    public void getDoctorTeamList(String id) {
        //需要判断网络连接是否正常
        if(NetWorkUtil.isAvailable(context)){
            // When NetWorkUtil reports no connection, no request is made and the view is not told,
            // so the tab simply never appears.
            model.getDoctorTeamList(id);
        }
    }

    @Override
    public void onGetSignDocSuccess(NewDocData doc) {
        if(doc == null) return;
        view.showSignDoc(doc);
    }

    @Override
    public void getSignDoc() {
        //需要判断网络连接是否正常
        if(NetWorkUtil.isAvailable(context)){
            // Same network gate as getDoctorTeamList: offline, no request is sent and
            // onGetSignDocSuccess is never reached.
            model.getSignDoc();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The message is dropped and an empty string is passed instead.
        view.showLoading("");
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }
}
