/*
 * Presenter for a doctor's invitation screen: loading the inviting doctor's details, accepting
 * through SignManager, refusing through DocInviteModel, and opening the doctor's portrait in the
 * image browser. start() creates both helpers and destory() releases SignManager and the context,
 * so requests are valid only between those two calls. Model results come back through the
 * DocInviteListener methods and are forwarded to the view.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.presenter;

import android.content.Context;
import android.os.Bundle;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.InviteDocInfoBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.ImageBrowserActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.SignManager;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.DocInviteContract;
import com.fentedor.mediclientcbd.ui.finddoctor.model.DocInviteModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;

public class DocInvitePresenter implements DocInviteContract.presenter, DocInviteContract.DocInviteListener {
    private Context mContext;
    private DocInviteContract.view mView;
    private DocInviteModel mModel;
    private SignManager mSignManager;

    public DocInvitePresenter(Context context, DocInviteContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mModel = new DocInviteModel(this);
        mSignManager = new SignManager(mContext);
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getInviteDocInfo(String doctorId) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.getInviteDocInfo(doctorId);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    /**
     * Accepting goes through SignManager rather than the model and has no network check here,
     * unlike the other two requests; its callbacks show the submitting spinner, report success and
     * hide the spinner.
     */
    @Override
    public void acceptInvite(String doctorId) {
        mSignManager.sign(doctorId, new SignManager.SignSuccessCallBack() {
            @Override
            public void onStart() {
                showLoading("正在提交");
            }

            @Override
            public void onSuccess() {
                mView.showAcceptSuccess();
            }

            @Override
            public void onAfter() {
                hideLoading();
            }
        });
    }

    @Override
    public void refuseInvite(String doctorId) {
        if (NetWorkUtil.isAvailable(mContext)) {
            mModel.refuseInvite(doctorId);
        } else {
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    /**
     * Opens the image browser with a one-element path list; nothing happens when infoBean is null
     * or its portrait is blank.
     */
    @Override
    public void clickAvatar(InviteDocInfoBean infoBean) {
        if (infoBean != null && !StringUtil.isBlank(infoBean.getPortrait())) {
            ArrayList<String> pathList = new ArrayList<>();
            pathList.add(infoBean.getPortrait());
            Bundle bundle = new Bundle();
            bundle.putInt("index", 1);
            bundle.putStringArrayList("path", pathList);
            DataManager.getInstance(mContext).gotoActivity(ImageBrowserActivity.class, bundle);
        }
    }

    /**
     * Clears SignManager and the context but keeps the model and view, so any later call that uses
     * the context or SignManager would hit null.
     */
    @Override
    public void destory() {
        mSignManager.destory();
        mSignManager = null;
        mContext = null;
    }

    @Override
    public void onGetInviteDocInfo(InviteDocInfoBean docInfo) {
        // A null result is ignored and the view is left as it was.
        if (docInfo != null) {
            mView.showInviteDocInfo(docInfo);
        }
    }

    @Override
    public void onGetRefuseSuccess() {
        mView.showRefuseSuccess();
    }
}
