/*
 * Fetches pages of broadcasts from followed people over HTTP. Each message is prepared for display
 * by adding a span of its text and converting its attachment strings to Uri objects. The prepared
 * page is then passed to the message list callback together with a has-more flag.
 */
package com.fentedor.mediclientcbd.ui.broadcast.model;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.contract.BroadcastMessageContract;

import java.util.ArrayList;
import java.util.List;

public class BroadcastMessageModel {

  /**
   * Passed along with each request.
   */
  private String tag;
  private BroadcastMessageContract.callback mCallback;

  public BroadcastMessageModel(String tag, BroadcastMessageContract.callback callback) {
    this.tag = tag;
    this.mCallback = callback;
  }

  /**
   * 将List<String>转换为List<Uri>
   */
  private List<Uri> formatStrUriList(List<String> uriListStr){
    List<Uri> uriList = new ArrayList<>();
    if (uriListStr != null && !uriListStr.isEmpty()){
      for (String uri : uriListStr){
        uriList.add(Uri.parse(uri));
      }
    }
    return uriList;
  }
  /**
   * 处理数据
   */
  private List<BroadcastMessageData> hanleList(List<BroadcastMessageData> list){
    if (list != null && !list.isEmpty()){
      for (BroadcastMessageData messageData : list){
        if (!StringUtil.isEmpty(messageData.getContent())){
          messageData.setContentSpan(new SpannableStringBuilder(messageData.getContent()));
        }

        messageData.setUriList(formatStrUriList(messageData.getAttachs()));
      }
    }
    return list;
  }

  /**
   * 获取广播消息列表
   * @param page int
   */
  public void getBroadcastMessageList(int page){
    RequestParams requestParams = new RequestParams();
    requestParams.put("page", page);
    // Only the page number is sent; the loading indicator is shown before the post and hidden
    // afterwards.
    HttpUtil.getInstance().httPost("/broadcast/list/follow/", requestParams, new ParseCallback<String>(){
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
      public void onSuccess(String data, ResponseCode responseCode, int what) {
        // An empty response body produces no callback, so the view receives nothing for that page.
        if (responseCode != null && !StringUtil.isEmpty(responseCode.getResponseStr())){
          List<BroadcastMessageData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), BroadcastMessageData.class);
          // isMore is false when the response carries no pager data.
          boolean isMore = responseCode.getPagerBean() != null && responseCode.getPagerBean().isHasNext();
          mCallback.onGetBroadcastMessageList(hanleList(list), isMore);
        }
      }
    }, tag);
  }
}
