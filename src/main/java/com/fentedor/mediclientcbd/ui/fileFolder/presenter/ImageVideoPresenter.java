/*
 * Loads one page of folder entries from /folder/list and hands them to the attached view. The
 * request runs through HttpUtil with a callback: onBefore shows a loading message, onSuccess
 * parses the response into FolderResp rows and reads the paging flag, and onAfter hides the
 * loading message. Each callback fetches the view again and skips it when getView returns null.
 */
package com.fentedor.mediclientcbd.ui.fileFolder.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.PagerBean;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp;
import com.fentedor.mediclientcbd.ui.fileFolder.contract.ImageVideoContract;

import java.util.List;

public class ImageVideoPresenter extends BasePresenter<ImageVideoContract.View> implements ImageVideoContract.Presenter {

    public ImageVideoPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadImageVideoData(String type, String sessionId, int page) {
        // An empty or null type returns before any request is made, so no loading indicator
        // appears and the view gets no callback.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        RequestParams params = new RequestParams();
        // sessionId is optional; when it is empty the parameter is left out entirely rather than
        // sent blank.
        if (!TextUtils.isEmpty(sessionId)) {
            params.put("sessionId", sessionId);
        }
        params.put("type", type);
        params.put("page", page);
        HttpUtil.getInstance().httGet("/folder/list", params, new ParseCallback<String>() {
            @Override
            public void onAfter(int code) {
                ImageVideoContract.View imageVideoView = getView();
                if (imageVideoView != null) {
                    imageVideoView.hideLoading();
                }
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int code) {
                // With no response object nothing is parsed or shown; onAfter still hides the
                // loading indicator if the HTTP layer calls it.
                if (responseCode == null) {
                    return;
                }
                List<FolderResp> folderRespList = JsonUtil.parseArrList(responseCode.getResponseStr(), FolderResp.class);
                PagerBean pagerBean = responseCode.getPagerBean();
                // Without pager data hasMore stays false, so the view is told this page is the
                // last one.
                boolean hasMore = false;
                if (pagerBean != null) {
                    hasMore = pagerBean.isHasNext();
                }
                ImageVideoContract.View imageVideoView = getView();
                if (imageVideoView != null) {
                    imageVideoView.showImageVideo(folderRespList, hasMore);
                }
            }

            @Override
            public void onBefore(int code) {
                ImageVideoContract.View imageVideoView = getView();
                if (imageVideoView != null) {
                    imageVideoView.showLoading("正在加载...");
                }
            }
        }, "");
    }
}
