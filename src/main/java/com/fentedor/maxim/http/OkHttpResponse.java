/*
 * Runs one prepared call asynchronously and turns the outcome into onError, onFailure or
 * onSuccess, each followed by onAfter on the delivery executor when a callback is set. A single
 * ResponseCode collects the call, HTTP code and message. For a 200 reply it also records the body,
 * judged by its JSON flags: isSuccess first, otherwise code equal to 0. Business success rewrites
 * the code to 2000 and fills in data, pager and parsed JSON before the callback's parser builds
 * the typed result.
 */
package com.fentedor.maxim.http;

import com.fentedor.maxim.http.callback.RequestCallBack;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.log.JsonLog;
import com.fentedor.maxim.util.log.MaxLog;

import common.bean.PagerBean;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class OkHttpResponse<T> {

    private static final String ISSUCCESS = "isSuccess";
    private RequestCall mRequestCall;
    private RequestCallBack mCallBack;
    private Executor mPlatform;
    private static final String CODE = "code";

    public OkHttpResponse(RequestCall requestCall, RequestCallBack<T> callBack) {
        this.mRequestCall = requestCall;
        this.mCallBack = callBack;
        // getInstance creates the manager singleton if none exists yet.
        this.mPlatform = OkHttpManager.getInstance().getDelivery();
    }

    public void executeOkHttp() {
        // This id is passed back unchanged in every callback, so callers can tell requests apart.
        final int id = mRequestCall.getOkHttpRequest().getId();
        // One ResponseCode per execution, filled by whichever OkHttp callback fires and then
        // handed to the caller's callback.
        final ResponseCode responseData = new ResponseCode();
        mRequestCall.getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //输出
                outPutRequestMessage(call.request(), null);

                responseData.setCall(call);
                // Transport failures such as no connection, timeout or cancellation carry the
                // IOException; code stays 0 because it is never set on this path.
                sendExceptionCallback(responseData, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //输出
                outPutRequestMessage(call.request(), response);

                responseData.setCall(call);
                int httpCode = response.code();
                try {
                    // string() reads the whole body at once and closes it; all later steps work on
                    // this text.
                    String httpResponseStr = response.body().string();//异步获取的请求报文

                    // The HTTP code stored here is later replaced by 2000 on business success or
                    // by the body's code on business failure.
                    responseData.setCode(httpCode);
                    responseData.setMsg(response.message());

                    if (httpCode == ResponseCode.CODE_SUCCESS_200) {//请求成功
                        if (httpResponseStr != null) {

                            // A non-JSON body throws here and ends in the catch below as an error
                            // callback, with code still 200.
                            JSONObject jsonObject = new JSONObject(httpResponseStr);

                            boolean isSuccess;
                            // isSuccess wins when present: {"isSuccess":false,"code":0} is a
                            // failure, {"code":0} alone is a success, and {"code":5} or a body
                            // with neither key is a failure.
                            if (jsonObject.has(ISSUCCESS)) {
                                isSuccess = jsonObject.optBoolean(ISSUCCESS, false);
                            } else if (jsonObject.has(CODE)) {
                                int code = jsonObject.optInt(CODE);
                                isSuccess = code == 0 ? true : false;
                            } else {
                                isSuccess = false;
                            }

                            if (isSuccess) {//业务成功
                                // A missing data key gives an empty string.
                                String dataStr = jsonObject.optString("data", "");

                                //存在分页参数
                                if (jsonObject.has("pager")) {
                                    PagerBean bean = (PagerBean) JsonUtil.parseObject(jsonObject.optString("pager"), PagerBean.class);
                                    responseData.setPagerBean(bean);
                                }

                                responseData.setCode(ResponseCode.CODE_2000);
                                responseData.setResponse(httpResponseStr);
                                responseData.setResponseStr(dataStr);
                                responseData.setResponseJson(JsonUtil.jsonData(httpResponseStr));

                                // The parser sees the filled responseData and the raw Response;
                                // its result is cast to T without a check, so a mismatched type
                                // fails only where the value is used.
                                T data = (T) mCallBack.parseNetworkResponse(responseData, response);

                                sendSuccessResultCallback(data, responseData, id);
                            } else {//业务错误
                                String msg = jsonObject.optString("errorMsg", "");
                                // A missing code becomes -1. The parser still runs on business
                                // errors, but its result is dropped; the answer stays readable.
                                int code = jsonObject.optInt(CODE, -1);
                                responseData.setMsg(msg);
                                responseData.setCode(code);
                                responseData.setResponse(httpResponseStr);
                                mCallBack.parseNetworkResponse(responseData, response);
                                sendFailResultCallback(responseData, id);
                            }
                        } else {
                            sendFailResultCallback(responseData, id);//请求失败
                        }
                    } else {//请求错误
                        // Non-200 status: error callback with a null exception, where code holds
                        // the HTTP status (for example 404 or 500) and msg its reason phrase.
                        sendExceptionCallback(responseData, null, id);
                    }

                } catch (Exception e) {//网络异常
                    // Also catches exceptions thrown by the parser or JsonUtil, not only I/O
                    // errors, and reports them as errors.
                    sendExceptionCallback(responseData, e, id);
                }

            }
        });
    }

    /**
     * onAfter runs in the same task right after the result callback; with no callback set, nothing
     * is delivered.
     */
    public void sendExceptionCallback(final ResponseCode responseCode, final Exception e, final int id) {
        if (mCallBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    mCallBack.onError(responseCode, e, id);
                    mCallBack.onAfter(id);
                }
            });
        }
    }

    public void sendFailResultCallback(final ResponseCode responseCode, final int id) {
        if (mCallBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    mCallBack.onFailure(responseCode, id);
                    mCallBack.onAfter(id);
                }
            });
        }
    }

    public void sendSuccessResultCallback(final T t, final ResponseCode responseCode, final int id) {
        if (mCallBack != null) {
            mPlatform.execute(new Runnable() {
                @Override
                public void run() {
                    mCallBack.onSuccess(t, responseCode, id);
                    mCallBack.onAfter(id);
                }
            });
        }
    }

    /**
     * Logs the request headers one per line and, when a response exists, its URL, status and
     * headers through both JsonLog and MaxLog; Headers.get gives only the last value of a repeated
     * header.
     */
    private void outPutRequestMessage(Request request, Response response) {
        Headers requestHeadersString = request.headers();
        Set<String> requestNames = requestHeadersString.names();

        StringBuilder sb = new StringBuilder();
        for (String name : requestNames) {
            sb.append(name).append(" ： ").append(requestHeadersString.get(name)).append("\n");
        }
        MaxLog.d(sb.toString());

        if (response != null) {
            Headers responseHeadersString = response.headers();
            Set<String> names = responseHeadersString.names();
            StringBuilder responseInfo = new StringBuilder();
            responseInfo.append("url ： ").append(response.request().url()).append("\n\n");
            responseInfo.append("stateCode ： ").append(response.code()).append("\n");
            for (String name : names) {
                responseInfo.append(name).append(" ： ").append(responseHeadersString.get(name)).append("\n");
            }
            JsonLog.printJson("OkHttpResponse", responseInfo.toString(), "");
            MaxLog.d(responseInfo.toString());
        }
    }
}
