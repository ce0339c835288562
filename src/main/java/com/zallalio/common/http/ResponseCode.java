package com.zallalio.common.http;

import com.google.gson.JsonObject;

/**
 * One request's outcome as the callbacks see it. code is the envelope's code on an answer
 * (0 = success), the HTTP status when the status was not 2xx, CODE_CONNECT_FAILED or CODE_TIMEOUT
 * when no answer came.
 */
public class ResponseCode {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_CONNECT_FAILED = -1;
    public static final int CODE_TIMEOUT = -2;

    public int code;
    public String msg;
    /** The whole body. */
    private String response;
    /** The envelope's data as JSON text (a JSON string's content unquoted). */
    private String responseStr;
    /** The envelope's data when it is an object. */
    private JsonObject responseJson;
    private PagerBean pagerBean;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }

    public JsonObject getResponseJson() {
        return responseJson;
    }

    public void setResponseJson(JsonObject responseJson) {
        this.responseJson = responseJson;
    }

    public PagerBean getPagerBean() {
        return pagerBean;
    }

    public void setPagerBean(PagerBean pagerBean) {
        this.pagerBean = pagerBean;
    }
}
