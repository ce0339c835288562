/*
 * Builds the same kind of bottom sheet as the avatar picker, from a different layout that adds a
 * third cancel row. Two rows report to the caller's listener. The cancel row closes the dialog
 * itself without notifying the caller.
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
public class PopupPhotoWindow {
    private Context mContext;
    private LinearLayout ll_picture, ll_photo,ll_cancle;
    private View mMenuView;
    private Dialog dialog;
    private int mScreenWidth;
    private Display display;

    @SuppressLint("InflateParams")
    public PopupPhotoWindow(Context context, View.OnClickListener itemsOnclick) {
        this.mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        // Screen width is read once at construction and used by init as the dialog width, so a
        // later change in display width is not reflected.
        mScreenWidth = display.getWidth();
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.item_popup_photo, null);
        ll_picture = (LinearLayout) mMenuView.findViewById(R.id.ll_tacke_picture);
        ll_picture.setOnClickListener(itemsOnclick);
        ll_photo = (LinearLayout) mMenuView.findViewById(R.id.ll_tacke_photo);
        ll_photo.setOnClickListener(itemsOnclick);
        ll_cancle = (LinearLayout) mMenuView.findViewById(R.id.ll_cancle);
        // The listener reads the dialog field, which is assigned only in init below. This works
        // because a click can arrive only after the dialog exists and is shown.
        ll_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        init();
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        dialog.setContentView(mMenuView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero x and y offsets keeps the sheet flush with the bottom of
        // the screen.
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
