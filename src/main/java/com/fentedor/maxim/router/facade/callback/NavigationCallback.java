/*
 * Hooks around one navigation: RouterManager calls openBefore first, even with a null request, and
 * the handler then reports the outcome through openAfter, onFail or onNotFound.
 */
package com.fentedor.maxim.router.facade.callback;

import android.content.Context;

import com.fentedor.maxim.router.facade.RouteRequest;

public interface NavigationCallback {

  void openBefore(Context context, RouteRequest request);

  void openAfter(Context context, RouteRequest request);

  void onFail(Context context, Exception e);

  void onNotFound(Context context, RouteRequest request);
}
