/*
 * Shared string key names: code, msg, status and data.
 */
package com.fentedor.mediclientcbd.jsbridge;

/**
 * 交互常量参数
 *
 */
public class JSBridgeConstant {
    public static final String CODE = "code";
    public static final String MSG = "msg";
    public static final String STATUS = "status";
    //传值
    public static final String DATA = "data";

}
