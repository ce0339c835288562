/*
 * Per-request result holder and code table. OkHttpResponse fills an instance with the call, HTTP
 * or business code, message, raw body, data segment, parsed JSON and pager, then hands it to the
 * callback. Static constants name the HTTP and business codes, and getDesc turns some business
 * codes into localized strings.
 */
package com.fentedor.maxim.http;

import android.content.Context;

import com.google.gson.JsonObject;
import com.fentedor.maxim.R;

import common.bean.PagerBean;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public class ResponseCode {

    //成功返回码
    public final static int CODE_SUCCESS_200 = 200;

    //业务返回码
    public final static int CODE_2000 = 2000;//请求成功
    public final static int CODE_3000 = 3000;//系统异常
    public final static int CODE_3003 = 3003;//附件已锁定禁止操作
    public final static int CODE_3006 = 3006;//今日体检可跳过次数为0
    public final static int CODE_3007 = 3007;//当天已经检查过该部位
    public final static int CODE_4002 = 4002;
    public static final int CODE__1 = 2;//未完成体检

    //网络返回码
    public final static int HTTP_CODE_404 = 404;
    public final static String HTTP_CODE_500 = "500";
    public static final int CODE_3001 = 3001;

    /**
     * Holds the HTTP status or, after a 200 reply, the business code: 2000 on success, the body's
     * code (or -1) on failure, and 0 if no reply arrived.
     */
    public int code;
    public String msg;
    private Call call;
    private String message;// http响应描述
    private Headers headers;// 请求头
    private Response httpResponse;//http响应
    private String response; // 返回
    /**
     * The body's data field as text, set only on business success and empty when the field is
     * absent.
     */
    private String responseStr; // 返回数据段json
    /**
     * Gson tree of the whole body from JsonUtil.jsonData, set only on business success.
     */
    private JsonObject responseJson; // 返回数据段json

    private boolean responseNull;
    private boolean timeout;
    /**
     * Set only when a successful body has a pager key; null otherwise.
     */
    private PagerBean pagerBean;

    public ResponseCode() {
    }

    public String getResponseStr() {return responseStr;}

    public void setResponseStr(String responseStr) {this.responseStr = responseStr;}

    public JsonObject getResponseJson() {return responseJson;}

    public void setResponseJson(JsonObject responseJson) {this.responseJson = responseJson;}

    public Call getCall() {return call;}

    public void setCall(Call call) {this.call = call;}

    public int getCode() {return code;}

    public void setCode(int code) {this.code = code;}

    public String getMsg() {return msg;}

    public void setMsg(String msg) {this.msg = msg;}

    public String getResponse() {return response;}

    public void setResponse(String response) {this.response = response;}

    public PagerBean getPagerBean() {
        return pagerBean;
    }

    public void setPagerBean(PagerBean pagerBean) {
        this.pagerBean = pagerBean;
    }

    /**
     * Codes without a case, including 2000, 3001, 404 and -1, get the generic code_000 text; the
     * constant named CODE__1 has value 2, so a body code of 2 selects code_1.
     */
    public static String getDesc(Context context, int code) {
        String desc = "";

        switch (code) {
            case CODE_3000:
                desc = context.getString(R.string.code_3000);
                break;
            case CODE_4002:
                desc = context.getString(R.string.code_4002);
                break;
            case CODE__1:
                desc = context.getString(R.string.code_1);
                break;
            case CODE_3003:
                desc = context.getString(R.string.code_3003);
                break;
            case CODE_3006:
                desc = context.getString(R.string.code_3006);
                break;
            case CODE_3007:
                desc = context.getString(R.string.code_3007);
                break;
            default:
                desc = context.getString(R.string.code_000);
        }


        return desc;
    }
    
}
