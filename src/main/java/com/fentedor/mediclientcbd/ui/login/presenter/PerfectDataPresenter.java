/*
 * Backs the profile-completion screen. Each save method checks the network, puts one or two fields
 * into RequestParams and sends them through PerfectDataModel.saveData. The portrait flow runs
 * through a popup: clickPortrait shows it, and the camera or album choice dismisses it and then
 * requests permissions or opens the album. uploadPortrait compresses an image path and uploads the
 * result. The model answers through onGetPortrait and onGetSuccess, which forward to the view.
 * start() creates both the model and the popup, so it must run before any save or click method.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.valbefen.utils.HybridUtil;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.popupwindow.PopupAvatarWindow;
import com.fentedor.mediclientcbd.ui.login.contract.PerfectDataContract;
import com.fentedor.mediclientcbd.ui.login.model.PerfectDataModel;
import com.fentedor.mediclientcbd.utils.FileUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.io.File;

/**
 * @description: 完善资料p
 */

public class PerfectDataPresenter implements PerfectDataContract.presenter, PerfectDataContract.PerfectDataListener {
    private Context mContext;
    private PerfectDataContract.view mView;
    private PerfectDataModel mModel;
    /**
     * Caller-supplied listener, handed to the avatar popup when start() builds it.
     */
    private View.OnClickListener mClickListener;
    private PopupAvatarWindow mAvatarWindow;

    public PerfectDataPresenter(Context context, PerfectDataContract.view view, View.OnClickListener listener) {
        this.mContext = context;
        this.mView = view;
        this.mClickListener = listener;
    }

    @Override
    public void start() {
        mModel = new PerfectDataModel(this);
        initPopupWindow();
    }

    private void initPopupWindow() {
        mAvatarWindow = new PopupAvatarWindow(mContext, mClickListener);
    }

    @Override
    public void saveGender(String sex) {
        if (NetWorkUtil.isAvailable(mContext)) {
            RequestParams params = new RequestParams();
            // Each save call sends only its own field, so gender and birthday go out in separate
            // requests.
            params.put("gender", sex);
            mModel.saveData(params);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void saveBirthday(String birthday) {
        if (NetWorkUtil.isAvailable(mContext)) {
            RequestParams params = new RequestParams();
            params.put("birthday", birthday);
            mModel.saveData(params);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void savePortrait(String portrait, String name) {
        if (NetWorkUtil.isAvailable(mContext)) {
            RequestParams params = new RequestParams();
            params.put("portrait", portrait);
            // Portrait and realname travel together in one request.
            params.put("realname", name);
            mModel.saveData(params);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void uploadPortrait(String path) {
        if (NetWorkUtil.isAvailable(mContext)) {
            // The existence check applies to the path returned by compression, not the path passed
            // in.
            File file = new File(FileUtils.compressionImage(mContext, path));
            if (file.exists()) {
                mModel.uploadFile(file);
            } else {
                // A failed check shows the file_exits message and nothing is uploaded.
                ToastUtil.showMessage(R.string.file_exits);
            }
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void clickPortrait() {
        // The popup exists only after start().
        mAvatarWindow.show();
    }

    @Override
    public void clickTakeCamera() {
        mAvatarWindow.dismiss();
        HybridUtil.applyCameraAndFilePermissions(mContext);
    }

    @Override
    public void clickAlbum() {
        mAvatarWindow.dismiss();
        // The cast requires the context passed to the constructor to be an Activity; any other
        // Context throws ClassCastException here.
        CameraUtil.getInstance().goAlbumViewActivity((Activity) mContext);
    }

    @Override
    public void onGetPortrait(String path) {
        mView.showPortrait(path);
    }

    @Override
    public void onGetSuccess() {
        mView.showSuccess();
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }
}
