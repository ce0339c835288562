/*
 * Groups the MVP interfaces for the broadcast-sharing screen: a presenter bound to a view, and a
 * callback through which model code reports results. ShareBroadcastModel drives the callback. It
 * passes the file keys from an image upload to onGetImageList, and it calls onGetPublishSuccess
 * after the post to the broadcast endpoint succeeds. The view exposes its edit, icon and content
 * widgets so the presenter can read and fill them directly.
 */
package com.fentedor.mediclientcbd.ui.share.contract;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

import java.util.List;

public class ShareBroadcastContract {

    public interface callback extends BaseCallback {
        void onGetPublishSuccess();
        void onGetImageList(List<String> list);
    }

    public interface view extends BaseView {
        void showShareImage(String imagePath);
        EditText getEditText();
        ImageView getIconImageView();
        TextView getTxtContent();
    }

    public interface presenter extends IPresenter<view> {
        void onParseIntent(Intent intent);
        void onClickBackPressed();
        void onClickEditContent();
        void onClickPublish();
    }
}
