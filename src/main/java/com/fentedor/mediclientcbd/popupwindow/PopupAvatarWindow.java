/*
 * Shows a bottom-anchored dialog as wide as the screen, with two rows that both report to the
 * caller's click listener, so the caller tells them apart by view id. The constructor inflates the
 * layout, wires the listener and then builds the dialog. show and dismiss only forward to that
 * dialog.
 */
package com.fentedor.mediclientcbd.popupwindow;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fentedor.mediclientcbd.R;

/**
 * 弹出头像选择
 */
public class PopupAvatarWindow {
    private Context mContext;
    private LinearLayout ll_picture, ll_photo;
    private View mMenuView;
    private Dialog dialog;
    private int mScreenWidth;
    private Display display;

    @SuppressLint("InflateParams")
    public PopupAvatarWindow(Context context, View.OnClickListener itemsOnclick) {
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        // Read once here. init uses this value as the dialog width, so init must run after this
        // assignment. It must also run after inflation, since it sets the inflated view as the
        // dialog's content.
        mScreenWidth = display.getWidth();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_popup_avatar, null);
        ll_picture = (LinearLayout) mMenuView.findViewById(R.id.ll_tacke_picture);
        ll_picture.setOnClickListener(itemsOnclick);
        ll_photo = (LinearLayout) mMenuView.findViewById(R.id.ll_tacke_photo);
        ll_photo.setOnClickListener(itemsOnclick);
        init();
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(mMenuView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // Left and bottom gravity with zero offsets pins the window to the bottom-left corner;
        // with full width it spans the bottom of the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = mScreenWidth;
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
