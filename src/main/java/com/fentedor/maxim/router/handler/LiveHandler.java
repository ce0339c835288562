/*
 * Handler that DispatcherHandler picks for the "live" host; its dispatch body is empty, so after
 * openBefore no further callback method runs for such URLs.
 */
package com.fentedor.maxim.router.handler;

import android.content.Context;

import com.fentedor.maxim.router.facade.RouteRequest;
import com.fentedor.maxim.router.facade.callback.NavigationCallback;

public class LiveHandler implements RouterHandler {

  private volatile static LiveHandler instance = null;

  private LiveHandler() {
  }

  /**
   * Built on the first call and reused afterwards.
   */
  public static LiveHandler getInstance() {
    if (instance == null) {
      instance = new LiveHandler();
    }
    return instance;
  }

  @Override
  public void dispatcherUrl(Context context, RouteRequest request,
      NavigationCallback callback) {

  }
}
