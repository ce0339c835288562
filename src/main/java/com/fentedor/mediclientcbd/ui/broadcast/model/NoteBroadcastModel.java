/*
 * Sends a finished broadcast as a JSON body and uploads chosen images. The loading indicator is
 * shown around both steps, and results are reported through the note broadcast callback.
 */
package com.fentedor.mediclientcbd.ui.broadcast.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.app.parse.ParseUploadCallBack;
import com.fentedor.mediclientcbd.file.UploadFileManager;
import com.fentedor.mediclientcbd.ui.broadcast.contract.NoteBroadcastContract;

import java.util.List;

public class NoteBroadcastModel {

  private String tag;
  private NoteBroadcastContract.callback mCallback;

  public NoteBroadcastModel(String tag, NoteBroadcastContract.callback callback) {
    this.tag = tag;
    this.mCallback = callback;
  }

  /**
   * Posts the caller's JSON string with empty parameters; any success is reported as a publish
   * without reading the returned data.
   */
  public void publishBroadCast(String json){
    RequestParams requestParams = new RequestParams();
    HttpUtil.getInstance().httPostJson("/broadcast/send/", requestParams, json, new ParseCallback(){
      @Override
      public void onAfter(int code) {
        super.onAfter(code);
        mCallback.hideLoading();
      }

      @Override
      public void onBefore(int code) {
        super.onBefore(code);
        mCallback.showLoading("");
      }

      @Override
      public void onSuccess(Object data, ResponseCode responseCode, int what) {
        mCallback.onPublishSuccess();
      }
    }, tag);
  }

  /**
   * Hands the image list to the shared upload manager; the resulting URL list goes to
   * onGetImageList, and the loading indicator is toggled in onBefore and onAfter.
   */
  public void uploadFile(List<String> list){
    UploadFileManager.getInstance().uploadImage(list, new ParseUploadCallBack(){
      @Override
      public void onSuccess(List<String> url) {
        super.onSuccess(url);
        mCallback.onGetImageList(url);
      }

      @Override
      public void onAfter() {
        mCallback.hideLoading();
      }

      @Override
      public void onBefore() {
        mCallback.showLoading("");
      }
    });
  }


}
