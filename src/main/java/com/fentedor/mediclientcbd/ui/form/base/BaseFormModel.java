/*
 * Sends the form HTTP requests and passes results to the single FormCallback given at
 * construction. formLoadInfo and formLoadDetail parse the response into the class passed in and
 * hand it to onGetFormInfo. formAccept reports onAcceptSuccess. formSubmit posts raw JSON and
 * extracts a router string for onGetSubmitRouter. The three GET calls wrap each request in
 * showLoading and hideLoading through the onBefore and onAfter hooks, while the submit call shows
 * no loader. Every request passes the same tag to HttpUtil.
 */
package com.fentedor.mediclientcbd.ui.form.base;

import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BaseCallback;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFormModel<T> {

  /**
   * Handed unchanged to HttpUtil with each request.
   */
  private String tag;
  private FormCallback mCallback;
  private final String TAG = "BaseFormModel";
  /**
   * Target class for parsing responses; it is needed because T is erased at runtime.
   */
  private Class<T> clazz;

  public BaseFormModel(String tag, FormCallback callback, Class<T> clazz) {
    this.tag = tag;
    this.mCallback = callback;
    this.clazz = clazz;
  }

  /**
   * 加载 表单 配置
   */
  public void formLoadInfo(String type,String formSessionId) {

    final String httpPath = "/form/load/info/";
    RequestParams requestParams = new RequestParams();
    requestParams.put("type", type);
    MaxLog.d(TAG + "_api", "url:" + httpPath);
    MaxLog.d(TAG + "_api", "type:" + type);
    // The session ID is optional and is added only when non-empty.
    if (!TextUtils.isEmpty(formSessionId)) {
      requestParams.put("formSessionId", formSessionId);
    }
    // The anonymous callback's initializer sets its type to clazz, so ParseCallback knows which
    // class to build for T.
    HttpUtil.getInstance().httGet(httpPath, requestParams, new ParseCallback<T>() {
      { this.type = clazz; }

      @Override
      public void onSuccess(T data, ResponseCode responseCode, int id) {
        MaxLog.d(TAG + "_api", "onSuccess:" + responseCode.getResponse());
        mCallback.onGetFormInfo(data);
      }

      @Override public void onBefore(final int id) {
        super.onBefore(id);
        mCallback.showLoading("");
      }

      @Override public void onAfter(final int id) {
        super.onAfter(id);
        // Closes the loader that onBefore opened.
        mCallback.hideLoading();
      }

    }, tag);

  }

  /**
   * 加载 订单详情
   *
   * @param id   表单id
   * @param type 表单类型
   */
  public void formLoadDetail(String id, String type) {
    final String httpPath = "/form/load/detail/";

    RequestParams requestParams = new RequestParams();
    requestParams.put("id", id);
    requestParams.put("type", type);
    MaxLog.d(TAG + "_api", "url:" + httpPath);
    MaxLog.d(TAG + "_api", "id:" + id);
    MaxLog.d(TAG + "_api", "type:" + type);
    // Same flow as formLoadInfo, but the request names one specific form by id and type.
    HttpUtil.getInstance().httGet(httpPath, requestParams, new ParseCallback<T>() {
      { this.type = clazz; }

      @Override
      public void onSuccess(T data, ResponseCode responseCode, int id) {
        MaxLog.d(TAG + "_api", "onSuccess:" + responseCode.getResponse());
        mCallback.onGetFormInfo(data);
      }

      @Override public void onBefore(final int id) {
        super.onBefore(id);
        mCallback.showLoading("");
      }

      @Override public void onAfter(final int id) {
        super.onAfter(id);
        mCallback.hideLoading();
      }

    }, tag);

  }

  /**
   * 接单
   */
  public void formAccept(String id) {
    final String httpPath = "/form/accept/";
    RequestParams requestParams = new RequestParams();
    requestParams.put("id", id);
    MaxLog.d(TAG + "_api", "url:" + httpPath);
    MaxLog.d(TAG + "_api", "id:" + id);
    // The parsed data is not passed on; the caller only receives the onAcceptSuccess signal.
    HttpUtil.getInstance().httGet(httpPath, requestParams, new ParseCallback<T>() {

      @Override
      public void onSuccess(T data, ResponseCode responseCode, int id) {
        MaxLog.d(TAG + "_api", "onSuccess:" + responseCode.getResponse());
        mCallback.onAcceptSuccess();
      }

      @Override public void onBefore(final int id) {
        super.onBefore(id);
        mCallback.showLoading("");
      }

      @Override public void onAfter(final int id) {
        super.onAfter(id);
        mCallback.hideLoading();
      }

    }, tag);
  }

  /**
   * 提交
   */

  public void formSubmit(String json) {

    final String httpPath = "/form/submit/";
    RequestParams requestParams = new RequestParams();
    MaxLog.d(TAG + "_api", "url:" + httpPath);
    MaxLog.d(TAG + "_api", "json:" + json);
    // requestParams stays empty, and the form travels as the JSON body.
    HttpUtil.getInstance().httPostJson(httpPath, requestParams, json, new ParseCallback<String>() {
      @Override
      public void onSuccess(String s, ResponseCode responseCode, int id) {
        MaxLog.d(TAG + "_api", "onSuccess s:" + s);
        MaxLog.d(TAG + "_api", "onSuccess responseCode:" + responseCode.getResponse());
        try {
          // Reads the router from the raw response text, not from the parsed string s. A missing
          // "router" key or a non-JSON body throws JSONException, and the caller gets null.
          // Example: {"router":"x"} yields "x".
          JSONObject jsonObject = new JSONObject(responseCode.getResponseStr());
          String router = jsonObject.getString("router");
          mCallback.onGetSubmitRouter(router);
        } catch (JSONException e) {
          e.printStackTrace();
          mCallback.onGetSubmitRouter(null);
        }
      }

      @Override public void onBefore(final int id) {
        super.onBefore(id);
      }

      @Override public void onAfter(final int id) {
        super.onAfter(id);
      }

    }, tag);

  }

  /**
   * Callback for results only; showLoading and hideLoading, used above, come from BaseCallback.
   */
  public interface FormCallback<T> extends BaseCallback {

    /**
     * 获取表单 配置
     */
    void onGetFormInfo(T orderInfo);

    /**
     * 表单提交成功
     */
    void onGetSubmitRouter(String mRouter);

    /**
     * 接单
     */
    void onAcceptSuccess();

  }

}
