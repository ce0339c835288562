/*
 * Fetches one member's broadcasts page by page and their profile over HTTP, reporting through the
 * home page callback. Before a page is handed on, each message gets a span copy of its text, a
 * year group name, a display date and its attachments converted to Uri objects. The adapter reads
 * these fields for grouping and time labels. Both requests carry the same tag.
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
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.broadcast.contract.BroadcastHomePageContract;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class BroadcastHomePageModel {

  /**
   * Passed along with every request made by this model.
   */
  private String tag;
  private BroadcastHomePageContract.callback mCallback;

  public BroadcastHomePageModel(String tag, BroadcastHomePageContract.callback callback) {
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
    // Modifies the parsed items in place and returns the same list; null or empty input is
    // returned unchanged.
    if (list != null && !list.isEmpty()){
      for (BroadcastMessageData messageData : list){
        if (!StringUtil.isEmpty(messageData.getContent())){
          messageData.setContentSpan(new SpannableStringBuilder(messageData.getContent()));
        }
        // The group name is the creation year, and the date is the display time string; the
        // adapter compares these between neighbouring rows.
        messageData.setGroupName(DateUtil.getYear(messageData.getCreated()));
        messageData.setDate(DateUtil.getTimeShowString(messageData.getCreated()));

        messageData.setUriList(formatStrUriList(messageData.getAttachs()));
      }
    }
    return list;
  }

  /**
   * 获取广播列表
   * @param mid String
   * @param page int
   */
  public void getBroadcastList(String mid, int page){
    RequestParams requestParams = new RequestParams();
    requestParams.put("mid", mid);// 		广播人mid
    requestParams.put("page", page);
    // The list is posted with the member id and page; a loading indicator is shown before the call
    // and hidden afterwards.
    HttpUtil.getInstance().httPost("/broadcast/list/people/", requestParams, new ParseCallback<String>(){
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
        // When the response text is empty, no list is reported, and only the loading indicator is
        // cleared.
        if (responseCode != null && !StringUtil.isEmpty(responseCode.getResponseStr())){
          List<BroadcastMessageData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), BroadcastMessageData.class);
          // With no pager data, isMore is false.
          boolean isMore = responseCode.getPagerBean() != null && responseCode.getPagerBean().isHasNext();
          mCallback.onGetBroadcastList(hanleList(list), isMore);
        }
      }
    }, tag);
  }

  /**
   * 获取个人信息
   * @param id String
   */
  public void getMemberInfo(String id){
    RequestParams requestParams = new RequestParams();
    requestParams.put("id", id);
    // The profile is a GET without a loading indicator, and only non-null data reaches the
    // callback as nickname and portrait.
    HttpUtil.getInstance().httGet("/user/info/", requestParams, new ParseCallback<ChatInfoData>(){
      @Override
      public void onSuccess(ChatInfoData data, ResponseCode responseCode, int what) {
        if (data != null){
          mCallback.onGetPersonInfo(data.getNickname(), data.getPortrait());
        }
      }
    }, tag);
  }
}
