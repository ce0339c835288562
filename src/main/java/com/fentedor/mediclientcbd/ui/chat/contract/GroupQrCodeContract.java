/*
 * Declares the MVP contract for a group QR code screen. The presenter reads the Intent and handles
 * share clicks. The view shows the group name and exposes its ImageView so the code image can be
 * drawn into it.
 */
package com.fentedor.mediclientcbd.ui.chat.contract;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

public class GroupQrCodeContract {

    public interface presenter extends IPresenter<view> {
        void parseIntent(Intent intent);
        void onClickShare(View view);
    }

    public interface view extends BaseView {
        void showGroupName(String name);
        ImageView getQrcodeImage();

    }
}
