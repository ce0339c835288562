/*
 * Fetches the member's QR code URL from the server and renders a view into a saved image,
 * reporting each result through the callback. getQrcodeMessage wraps the GET request with a
 * loading show/hide and forwards the URL. createImageSave renders the view and writes the file on
 * a pool thread, and returns to the UI thread only to deliver the saved path.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.pool.ThreadPoolManager;
import com.zallalio.common.util.BitmapUtil;
import com.zallalio.common.util.HandlerUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.parse.ParseMyQrCodeData;
import com.fentedor.mediclientcbd.ui.personal.contract.MyQrCodeContract;

public class MyQrCodeModel {

    private MyQrCodeContract.callback mCallback;
    private String tag;

    public MyQrCodeModel(String tag, MyQrCodeContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void getQrcodeMessage() {
        RequestParams params = new RequestParams();
        // The loading indicator is shown in onBefore and hidden in onAfter, so it brackets the
        // request; a null parsed result leaves the callback unnotified.
        HttpUtil.getInstance().httGet("/wx/doctor/extraCode/", params, new ParseCallback< ParseMyQrCodeData >() {
            @Override
            public void onBefore(int requestType) {
                super.onBefore(requestType);
                mCallback.showLoading("");
            }

            @Override
            public void onAfter(int requestType) {
                super.onAfter(requestType);
                mCallback.hideLoading();
            }

            @Override
            public void onSuccess(ParseMyQrCodeData data, ResponseCode responseCode, int requestType) {
                if (data != null) {
                    LogUtils.i("MyQrCodeModel::onSuccess ====> " + data.getUrl());
                    mCallback.onGetQrCodeMessage(data.getUrl());
                }
            }
        }, tag);
    }

    public void createImageSave(final View view) {
        // A null view does nothing and reports nothing.
        if(view != null) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = BitmapUtil.createViewBitmap(view);
                    final String path = FileManager.getInstance().getImagePath();
                    boolean saveOk = FileUtil.saveBitmap(
                            bitmap,
                            FileUtil.getFileByPath(path));
                    // The path is reported only when the write succeeded, so the callback never
                    // gets a path to an unwritten file; on failure nothing is reported.
                    if (saveOk) {
                        // The callback is delivered on the UI thread, since the presenter's
                        // handler starts a share from it.
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCallback.onGetSaveBitmapPath(path);
                            }
                        });
                    }
                }
            });
        }
    }
}
