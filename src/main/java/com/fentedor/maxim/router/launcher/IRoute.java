package com.fentedor.maxim.router.launcher;

import com.fentedor.maxim.router.facade.callback.NavigationCallback;
import com.fentedor.maxim.router.interceptor.Interceptor;

/**
 * navigation(url) uses the Application's RouterApplicationCallback provider. addInterceptor keeps
 * only the latest interceptor.
 */
public interface IRoute {
  /**
   * global callback
   */
  void navigation(String url);

  /**
   * route callback
   */
  void navigation(String url, NavigationCallback callback);

  /**
   * add Interceptor
   *
   * @param interceptor interceptor
   */
  void addInterceptor(Interceptor interceptor);
}
