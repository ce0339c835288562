/*
 * Callbacks for h5 order pages: a page jump with url and params, an order id, and a title change.
 */
package com.fentedor.mediclientcbd.Interface;

public interface JsOrderInterface {
    // 跳转方法
    void getH5Param(String url, String params);

    // 订单回调方法
    void getOrderId(String orderId);

    //  令h5修改back跟右侧按钮
    void changTitle(String title);
}
