/*
 * Relays the view's logout request to SignOutModel, and the model's success back to the view's
 * showLogoutLoginSuccess.
 */
package com.fentedor.mediclientcbd.ui.dialog;

import android.content.Context;

public class SignOutPresenter implements SignOutContract.presenter, SignOutContract.Listener {

    private Context mContext;
    private SignOutContract.view mView;
    private SignOutModel mModel;

    public SignOutPresenter(Context context, SignOutContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        // The context given to the constructor goes to the model, which takes its request tag from
        // it.
        mModel = new SignOutModel(mContext, this);
    }

    @Override
    public void logoutLogin() {
        // Before start there is no model, and the call does nothing.
        if (mModel != null) {
            mModel.logoutLogin();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onGetLogoutLogin() {
        mView.showLogoutLoginSuccess();
    }
}
