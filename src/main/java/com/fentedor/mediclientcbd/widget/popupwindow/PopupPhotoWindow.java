/*
 * A bottom popup with camera, album and cancel buttons, wired through the BaseBottomPopupWindow
 * overrides getViewLayoutID and initView. Each of the three buttons only closes the popup, and no
 * result leaves this class.
 */
package com.fentedor.mediclientcbd.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fentedor.mediclientcbd.R;

public class PopupPhotoWindow extends BaseBottomPopupWindow {
    private Button btnCamera, btnAlbum, btnCancel;

    public PopupPhotoWindow(Context context) {
        super(context);
    }

    @Override
    protected int getViewLayoutID() {
        return R.layout.item_popup_photo_window;
    }

    @Override
    protected void initView(View view) {
        btnCamera = (Button) view.findViewById(R.id.btn_camera);
        btnAlbum = (Button) view.findViewById(R.id.btn_album);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCamera.setOnClickListener(this);
        btnAlbum.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than these three fall through without dismissing.
        switch (v.getId()) {
            case R.id.btn_camera:
                dismiss();
                break;
            case R.id.btn_album:
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }
}
