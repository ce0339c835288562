/*
 * Opens the chat screen by building a router URL from a member id and a family member id. It also
 * manages a loading dialog built on the Activity that the last createChattingOrder call stored.
 */
package com.fentedor.mediclientcbd.ui.main;

import android.app.Activity;

import com.fentedor.maxim.router.Routers;

import common.dialog.LoadViewDialog;

public class ChattingModel {
    private Activity mActivity;
    protected LoadViewDialog loadDialog;

    public void createChattingOrder(String familyAccountId, String mMemberId, Activity context) {
        mActivity = context;
        StringBuilder urlBuilder = new StringBuilder("router://chating?");
        urlBuilder.append("memberId=").append(mMemberId).append("&");
        urlBuilder.append("isGraphicConsulting=").append(true).append("&");
        urlBuilder.append("isHomeGo=").append(true).append("&");
        urlBuilder.append("familyMemberId=").append(familyAccountId);
        Routers.open(mActivity, urlBuilder.toString());
    }

    protected void startDialog() {
        // Uses mActivity, which only createChattingOrder sets. The dialog is reused until
        // stopDialog clears it.
        if (loadDialog == null) {
            loadDialog = new LoadViewDialog(mActivity);
        }
        loadDialog.show();

    }

    protected void stopDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            // Clearing the reference makes the next startDialog build a new dialog.
            loadDialog = null;
        }
    }
}
