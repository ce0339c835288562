package com.fentedor.maxim.router.constant;

/**
 * Hosts are matched exactly by DispatcherHandler, so a host not listed here gets no handler.
 */
public class RouterConstant {
  // url: router://native/home
  public static final String ROUTER_FORMAT = "router://";

  /** 平台 host **/
  // router://native/detail?device_name=PC-18
  public static final String NATIVE = "native";

  // router://bluetooth/setting?device_name=PC-18
  public static final String BLUETOOTH = "bluetooth";

  /** 第三方平台 host **/
  // router://live/detail
  public static final String LIVE = "live";

  /** 通用关键字 **/
  public static final String ROUTER = "router";
}
