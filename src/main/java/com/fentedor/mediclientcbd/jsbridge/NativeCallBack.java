/*
 * Native handlers grouped in one interface; each takes a JSONObject, except getTitle, which
 * receives a plain String.
 */
package com.fentedor.mediclientcbd.jsbridge;

import org.json.JSONObject;

/**
 * 交互统一处理接口
 *
 */
public interface NativeCallBack {

    void getFamily(JSONObject data);

    /**
     * 更改标题
     * @param data
     */
    void changeTitle(JSONObject data);

    void isClick(JSONObject data);

    /**
     * 是否登录
     * @param data
     */
    void isLogin(JSONObject data);

    void getOrderId(JSONObject data);

    void getTitle(String title);
}
