/*
 * Drives a screen that reposts shared content. onParseIntent reads a ShareData from the launching
 * Intent and chooses between image mode and link mode, and onClickPublish then sends it. In image
 * mode the local file first goes to the model's uploadFile, and onGetImageList builds a mode 0
 * payload from the returned list; link mode builds a mode 1 payload at once. Both payloads reach
 * the model's shareBroadcast as JSON, and onGetPublishSuccess closes the screen. onParseIntent and
 * bindModel must run before the click handlers, which do nothing while mShareData is null and need
 * mModel to exist.
 */
package com.fentedor.mediclientcbd.ui.share.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.share.contract.ShareBroadcastContract;
import com.fentedor.mediclientcbd.ui.share.model.ShareBroadcastModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 转播分享
 */
public class ShareBroadcastPresenter extends BasePresenter<ShareBroadcastContract.view> implements ShareBroadcastContract.presenter, ShareBroadcastContract.callback {

    private ShareBroadcastModel mModel;

    /**
     * Set only by onParseIntent; while it is null, the edit and publish handlers return without
     * doing anything.
     */
    private ShareData mShareData;
    // true: 图片转播
    private boolean isShareImage;
    /**
     * Local path taken from the extras' url entry; the upload happens only if this file still
     * exists at publish time.
     */
    private String shareImagePath;


    public ShareBroadcastPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model is given this presenter as its callback, so upload and publish results can
        // come back through the callback methods of this class.
        mModel = new ShareBroadcastModel(tag, this);
    }

    /**
     * 返回事件
     */
    @Override
    public void onClickBackPressed() {
        CommonDialog commonDialog = new CommonDialog(getContext());
        // The dialog cannot be dismissed, so the user must pick cancel or exit; exit casts the
        // context to Activity to finish it.
        commonDialog.setCancelable(false);
        commonDialog.setMessage(CommonUtil.getString(R.string.exit_edit));
        commonDialog.setNegativeButton(CommonUtil.getString(R.string.cancel), null);
        commonDialog.setPositiveButton(CommonUtil.getString(R.string.exit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            ((Activity) getContext()).finish();
            }
        });
        commonDialog.show();
    }

    /**
     * 编辑内容事件
     */
    @Override
    public void onClickEditContent() {
        if (null != mShareData)
            RouterManager.getInstance().navigation(getContext(),mShareData.getImagePath());
    }

    /**
     * 发布事件
     */
    @Override
    public void onClickPublish() {
        if (null != mShareData) {
            // 分享的是图片,对图片进行上传
            if (isShareImage && FileUtil.isFileExists(shareImagePath)) {
                List<String> paths = new ArrayList();
                paths.add(shareImagePath);
                mModel.uploadFile(paths);
            }else {
                Map map = new HashMap();
                map.put("title",mShareData.getText());
                // The link field holds getImagePath, the same value onClickEditContent navigates
                // to.
                map.put("link",mShareData.getImagePath());
                map.put("icon",mShareData.getImageUrl());
                map.put("content",getView().getEditText().getText().toString());
                map.put("mode",1); // 0:图片   1:链接
                mModel.shareBroadcast(JsonUtil.toJsonString(map));
            }
        }
    }

    /**
     * 上传文件成功后,获取到图片list时,分享转播
     * @param uris
     */
    @Override
    public void onGetImageList(List<String> uris) {
        Map map = new HashMap();
        map.put("mode",0);// 0:图片   1:链接
        String content = getView().getEditText().getText().toString();
        // Unlike the link payload, which always sends the edit text, this one leaves out content
        // when the text is empty.
        if(!StringUtil.isEmpty(content))
            map.put("content", content);
        map.put("attachs", uris);
        mModel.shareBroadcast(JsonUtil.toJsonString(map));
    }

    /**
     * 分享转播成功
     */
    @Override
    public void onGetPublishSuccess() {
        ToastUtil.normal(R.string.share_complete);
        ((Activity)getContext()).finish();
    }

    @Override
    public void onParseIntent(Intent intent) {
        if (null == intent || null == intent.getExtras())
            return;
        // 获取分享对象
        mShareData = intent.getExtras().getParcelable("data");
        // Fallback for callers that pass the same data key as a JSON string instead of a
        // Parcelable.
        if (null == mShareData) {
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data))
                mShareData = JsonUtil.getObject(data, ShareData.class);
        }
        if (null == mShareData) return;
        // When extras exist, only type 1 switches to image mode; any other type stays in link mode
        // without loading the icon or title, which only the branch for null extras does.
        if (null != mShareData.getExtras()) {
            // 是图片类型
            if (Integer.parseInt(mShareData.getExtras().get("type").toString()) == 1) {
                isShareImage = true;
                shareImagePath = mShareData.getExtras().get("url").toString();
                getView().showShareImage(shareImagePath);
            }
        }else {
            ImageLoader.getInstance().loadImage(getContext(),mShareData.getImageUrl(),getView().getIconImageView(),R.drawable.ic_default_image);
            if (!StringUtil.isEmpty(mShareData.getTitle()))
                getView().getTxtContent().setText(mShareData.getTitle());
        }
    }
}
