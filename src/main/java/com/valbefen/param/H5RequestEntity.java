package com.valbefen.param;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer handed to a page's JS callback; toString() gives it as JSON:
 * {"callback":..., "code":..., "msg":..., "data":{...}}.
 */
public class H5RequestEntity {

    private String callback;

    private int code;

    private String msg;

    private JSONObject data;

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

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

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    @Override
    public String toString() {
        JSONObject o = new JSONObject();
        try {
            o.put("callback", callback);
            o.put("code", code);
            o.put("msg", msg);
            o.put("data", data != null ? data : new JSONObject());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }
}
