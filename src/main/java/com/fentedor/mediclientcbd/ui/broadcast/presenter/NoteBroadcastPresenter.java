/*
 * Presenter for composing and publishing a broadcast note made of text and up to nine images.
 * Picked images go from the picture selector back into the view. Publishing either uploads the
 * images first and finishes in onGetImageList, or sends the text alone. A successful publish posts
 * a refresh event and closes the screen. The context is cast to Activity for both the selector and
 * finish, so it must be one.
 */
package com.fentedor.mediclientcbd.ui.broadcast.presenter;

import android.app.Activity;
import android.content.Context;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.broadcast.BroadcastImagePreviewActivity;
import com.fentedor.mediclientcbd.ui.broadcast.contract.NoteBroadcastContract;
import com.fentedor.mediclientcbd.ui.broadcast.model.NoteBroadcastModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteBroadcastPresenter extends BasePresenter<NoteBroadcastContract.view> implements NoteBroadcastContract.presenter,
        NoteBroadcastContract.callback {

    private NoteBroadcastModel mModel;
    /**
     * Upper limit on attached images; the picker is offered only the slots that remain.
     */
    private int maxNum = 9;

    public NoteBroadcastPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new NoteBroadcastModel(tag, this);
    }

    @Override
    public void onClickAddPhotoItem() {
        // Example: with 4 images already chosen, the selector allows 9 - 4 = 5 more. A null result
        // adds nothing.
        PictureSelector
                .create((Activity) getContext())
                .maxSelectNum(maxNum - getView().getImageListSize())
                .forResult(new PictureResultCallBack() {
                    @Override
                    public void onResult(List<String> list) {
                        if (list != null) {
                            getView().onAddImageList(list);
                        }
                    }
                });
    }

    @Override
    public void onClickPublish() {
        // When any image is attached, publishing waits for the upload. Without images it needs
        // non-empty text, otherwise nothing is published.
        if (getView().getImageListSize() > 0) {
            mModel.uploadFile(getView().getImageList());
        } else {
            String content = getView().getEdtContent();
            if (!StringUtil.isEmpty(content)) {
                Map<String, Object> map = new HashMap<>();
                map.put("content", content);
                map.put("mode", 0);
                mModel.publishBroadCast(JsonUtil.toJsonString(map));
            }
        }
    }

    @Override
    public void onGetImageList(List<String> list) {
        String content = getView().getEdtContent();
        Map<String, Object> map = new HashMap<>();
        map.put("mode", 0);
        // Content is optional when images are present. The received list goes out as attachs, and
        // mode is 0 on both publish paths.
        if (!StringUtil.isEmpty(content)) {
            map.put("content", content);
        }
        map.put("attachs", list);
        mModel.publishBroadCast(JsonUtil.toJsonString(map));
    }

    @Override
    public void onPublishSuccess() {
        // Announces the new post under the refresh_broadcast_home tag before the screen closes.
        RxBus.getDefault().post("refresh_broadcast_home", new RefreshEvent(true));
        ((Activity)getContext()).finish();
    }

    @Override
    public void onClickPreviewPhoto(int position, List<String> list) {
        // The list is cast to ArrayList, so callers must pass an ArrayList or the cast fails.
        BroadcastImagePreviewActivity.startLargeImage(getContext(),(ArrayList<String>) list,position);
    }
}
