/*
 * Lets an interceptor either resume navigation with a request or stop it with an error.
 */
package com.fentedor.maxim.router.facade.callback;

import com.fentedor.maxim.router.facade.RouteRequest;

public interface InterceptorCallback {
  void onContinue(RouteRequest request);

  void onInterrupt(Exception e);
}
