/*
 * Maps a parsed request's host to the singleton handler that serves it: "native" to NativeHandler,
 * "bluetooth" to BluetoothHandler and "live" to LiveHandler. RouterManager.execute asks this class
 * for a handler and treats a null answer as a route not found.
 */
package com.fentedor.maxim.router.handler;

import static com.fentedor.maxim.router.constant.RouterConstant.BLUETOOTH;
import static com.fentedor.maxim.router.constant.RouterConstant.LIVE;
import static com.fentedor.maxim.router.constant.RouterConstant.NATIVE;

import android.text.TextUtils;

import com.fentedor.maxim.router.facade.RouteRequest;

public class DispatcherHandler {

  private volatile static DispatcherHandler instance = null;

  private DispatcherHandler() {
  }

  /**
   * Double-checked locking builds the instance once; the volatile field keeps other threads from
   * seeing a partly built object.
   */
  public static DispatcherHandler getInstance() {
    if (instance == null) {
      synchronized (DispatcherHandler.class) {
        if (instance == null) {
          instance = new DispatcherHandler();
        }
      }
    }
    return instance;
  }

  /**
   * 根据host返回对应的handler类
   */
  public RouterHandler getHandler(RouteRequest request) {

    // Checking for null and empty first keeps the string switch from being reached with a null
    // host, which would throw.
    if (request != null && !TextUtils.isEmpty(request.getHost())) {
      switch (request.getHost()) {
        // native
        case NATIVE:
          return NativeHandler.getInstance();
        case BLUETOOTH:
          return BluetoothHandler.getInstance();

        // third live broadcast platform
        case LIVE:
          return LiveHandler.getInstance();
      }
    }
    return null;
  }
}
