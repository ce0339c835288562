/*
 * String names of the native operations a hybrid web page can ask the app for: dialog, order list
 * refresh, chat order creation, download, QR code, recording, login config and location. Each is
 * declared as a public constant and holds no logic.
 */
package com.fentedor.mediclientcbd.common;

public class HybridConsts {

    /**
     * 显示对话框
     */
    public static final String API_SHOW_DIALOG = "showDialog";

    /**
     * 更新订单列表
     */
    public static final String API_UPDATE_ORDER_LIST = "updateOrderList";

    /**
     * 创建聊天订单
     */
    public static final String API_CREATE_CHATTING_ORDER = "createChattingOrder";

    /**
     *调用原生下载
     */
    public static final String API_BROWSER = "download";
    /**
     * 调用原生二维码
     */
    public static final String API_QRCODE = "QRcode";

    /**
     * 录音接口
     */
    public static final String API_START_RECORD = "startRecord";

    /**
     * login config
     */
    public static final String LOGIN_CONFIG = "loginConfig";

    /**
     * 获取当前位置
     */
    public static final String API_GET_LOCATION = "getLocation";
}
