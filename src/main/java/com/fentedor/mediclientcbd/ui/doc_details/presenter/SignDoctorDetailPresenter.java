/*
 * Presenter for the signed-doctor detail screen. It forwards the team-list and signed-doctor
 * requests to a SignDoctorDetailModel created in start(), and passes non-null results to the view.
 * It also handles the screen's actions. A chat service checks the stored login flag and then
 * either asks the model for a chat order id or opens the login screen. Other services open their
 * link through Routers. The scan action requests camera permission before opening the QR scanner.
 * When the chat order id arrives, ChattingActivity is opened with the ids in a Bundle.
 */
package com.fentedor.mediclientcbd.ui.doc_details.presenter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;

import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.ScanQrCodeActivity;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.doc_details.contract.SignDoctorDetailContract;
import com.fentedor.mediclientcbd.ui.doc_details.model.SignDoctorDetailModel;
import com.fentedor.mediclientcbd.ui.login.LoginActivity;
import com.fentedor.mediclientcbd.utils.SPUtils;

/**
 * 签约医生详情
 */

public class SignDoctorDetailPresenter implements SignDoctorDetailContract.presenter,SignDoctorDetailContract.onGetDocListener{

    private SignDoctorDetailContract.view view;
    private SignDoctorDetailModel model;
    private Context mContext;
    private Bundle bundle;

    /**
     * Holds the one permission clickScan asks for before starting the scanner.
     */
    private final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    public SignDoctorDetailPresenter(Context context , SignDoctorDetailContract.view view ){
        this.mContext = context;
        this.view = view;
    }

    @Override
    public void start() {
        model = new SignDoctorDetailModel( this ,mContext);
    }



    @Override
    public void onGetDoctorTeamList(ParseDoctorTeamBean root) {
        if (root != null) {
            view.showTab();
            view.showDoctorTeamList(root);
        }
    }

    @Override
    public void onGetSignDocSuccess(NewDocData doc) {
        if (doc == null) return;
        view.showSignDoc(doc);
    }

    @Override
    public void clickService(ServiceProvide serviceProvide) {
        // A disabled service is ignored entirely, whether it is a chat or a link.
        if (!serviceProvide.isEnabled()) return;
        //否者就是需要链接问诊或者是原生的
        if(serviceProvide.isChat()){
            // The login flag is read from temporary preferences with false as the default, so a
            // missing value counts as logged out. When logged in, the order id comes back
            // asynchronously through onGetChatOrderId.
            if((Boolean) SPUtils.readTempData(mContext, "IsLogin", false)){
                model.getChatOrderId();
            } else {
                // Not logged in: the login screen is opened with an empty bundle, and the chat is
                // not started after login here.
                bundle=new Bundle();
                DataManager.getInstance(mContext).gotoActivity(LoginActivity.class, bundle);
            }
        } else {
            //本地操作进行
            String link = serviceProvide.getLink();
            // A service with no link does nothing.
            if(StringUtil.isEmpty(link)){
                return;
            }
            // Routers.open resolves the link string to a screen, such as one registered with the
            // @Router annotation.
            Routers.open(mContext, link);
        }
    }

    @Override
    public void clickScan() {
        // The scanner is started only from onGranted. If permission is denied, nothing happens
        // here.
        PermissionsManager.getInstance().applyPermission(mContext, cameraPermissions, new PermissionsResult() {
            @Override
            public void onGranted() {
                DataManager.getInstance(mContext).gotoActivity(ScanQrCodeActivity.class);
            }
        });
    }

    @Override
    public void onGetChatOrderId(String refererId, String orderId) {
        // The chat needs both ids, so if either is missing no screen is opened.
        if(refererId == null || orderId == null){
            return;
        }
        bundle=new Bundle();
        // These extras tell ChattingActivity that it is a graphic consultation started from home,
        // for member refererId and order orderId.
        bundle.putBoolean("isGraphicConsulting", true);
        bundle.putString("memberId", refererId);
        bundle.putString("abstractId", orderId);
        bundle.putBoolean("isHomeGo", true);
        DataManager.getInstance(mContext).gotoActivity(ChattingActivity.class, bundle);
    }

    @Override
    public void showLoading(String msg) {
        view.showLoading("");
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void getDoctorTeamList(String id) {
        model.getDoctorTeamList(id);
    }

    @Override
    public void getSignDoc() {
        model.getSignDoc();
    }
}
