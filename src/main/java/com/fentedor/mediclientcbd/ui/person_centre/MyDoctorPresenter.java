/*
 * Sits between the activity and the model: it checks the network before each fetch, passes model
 * results to the view, and hands signing to SignManager. SignManager's callbacks become the view's
 * loading dialog and signDocSuccess. start has to be called before any other method, because it
 * creates the model and the sign manager.
 */
package com.fentedor.mediclientcbd.ui.person_centre;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.ui.finddoctor.SignManager;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class MyDoctorPresenter implements MyDoctorContract.presenter, MyDoctorContract.myDoctorListener {

    private MyDoctorModel model;
    private Context mContext;
    private MyDoctorContract.view view;
    private SignManager signManager;

    /**
     * Only stores its arguments; the model and sign manager are created later in start.
     */
    public MyDoctorPresenter(Context context, MyDoctorContract.view view) {
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void start() {
        model = new MyDoctorModel(this);
        signManager = new SignManager(mContext);
    }

    @Override
    public void getSignDoc() {
        // Without a network, only a toast appears and no request is sent, so the view gets no
        // callback and keeps its content.
        if (NetWorkUtil.isAvailable(mContext)) {
            model.getSignDoc();
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void getCareDocList(int page) {
        if (NetWorkUtil.isAvailable(mContext)) {
            model.getCareDoctorList(page);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void onGetSignDoctorSuccess(DoctorData signDoctorData) {
        view.showSignDoc(signDoctorData);
    }


    @Override
    public void onGetCareDoctorListSuccess(List<DoctorData> doctorDatas, Boolean isMore) {
        view.showCareDoctorList(doctorDatas, isMore);
    }

    @Override
    public void clickSign(String docId) {
        // onStart shows the dialog, onSuccess tells the view the signing worked, and onAfter hides
        // the dialog.
        signManager.sign(docId,new SignManager.SignSuccessCallBack() {
            @Override
            public void onStart() {
                showLoading(null);
            }

            @Override
            public void onSuccess() {
                view.signDocSuccess();
            }

            @Override
            public void onAfter() {
                hideLoading();
            }
        });
    }




    @Override
    public void showLoading(String msg) {
        // The msg argument is dropped and the view always receives an empty string.
        view.showLoading("");
    }
    @Override
    public void hideLoading() {
        view.hideLoading();
    }

}
