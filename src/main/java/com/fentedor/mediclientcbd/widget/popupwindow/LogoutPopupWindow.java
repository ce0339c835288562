/*
 * A bottom popup confirming logout, with its layout and buttons supplied through
 * BaseBottomPopupWindow overrides. Logout closes the popup, clears the account through
 * AppManager.exitAccount and then opens HomeActivity. Cancel only closes.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.view.View;

import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;

public class LogoutPopupWindow extends BaseBottomPopupWindow {

    private StateButton btnLogout, btnCancel;

    public LogoutPopupWindow(Context context) {
        super(context);
    }

    @Override
    protected int getViewLayoutID() {
        return R.layout.item_popup_logout_window;
    }

    @Override
    protected void initView(View view) {
        btnLogout = (StateButton) view.findViewById(R.id.btn_logout);
        btnCancel = (StateButton) view.findViewById(R.id.btn_cancel);
        btnLogout.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                // The popup closes before the account exit and the navigation, both of which use
                // the mContext inherited from BaseBottomPopupWindow.
                dismiss();
                AppManager.exitAccount(mContext);
                ActivityStartUtil.gotoActivity(mContext, HomeActivity.class);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
