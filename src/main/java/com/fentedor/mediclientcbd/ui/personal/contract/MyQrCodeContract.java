/*
 * Declares the interfaces for the QR code screen; the view hands its portrait, name and QR image
 * widgets to the presenter to fill in, and the callback returns a QR message and the path of a
 * saved bitmap.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.CircleImageView;

public class MyQrCodeContract {

    public interface presenter extends IPresenter<view>{
        void onClickShare(View view);

        void onClickSharePath(String path);

        void getQrCodeMessage();

        void cancelAsyncTask();
    }

    public interface view extends BaseView{
        CircleImageView getImagePortrait();

        TextView getTvUserName();

        ImageView getImageQrCode();
    }

    public interface callback extends BaseCallback{
        void onGetSaveBitmapPath(String path);

        void onGetQrCodeMessage(String message);
    }
}
