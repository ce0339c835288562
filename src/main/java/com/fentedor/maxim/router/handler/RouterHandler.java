/*
 * Contract for each host handler: dispatch a parsed request and report its outcome through the
 * callback, which callers may pass as null.
 */
package com.fentedor.maxim.router.handler;

import android.content.Context;

import com.fentedor.maxim.router.facade.RouteRequest;
import com.fentedor.maxim.router.facade.callback.NavigationCallback;

public interface RouterHandler {

  void dispatcherUrl(Context context, RouteRequest request, NavigationCallback callback);
}
