/*
 * Hook that NativeHandler runs before opening a route; the implementation continues or interrupts
 * through the given callback.
 */
package com.fentedor.maxim.router.interceptor;

import com.fentedor.maxim.router.facade.RouteRequest;
import com.fentedor.maxim.router.facade.callback.InterceptorCallback;

public interface Interceptor {
  void doInterceptor(RouteRequest request, InterceptorCallback callback);
}
