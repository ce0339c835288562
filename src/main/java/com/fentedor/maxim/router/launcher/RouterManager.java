/*
 * Entry point for navigating by URL. init stores the application context, and getInstance throws
 * until that has happened. Each navigation call parses and validates the URL into a RouteRequest
 * in build, then execute calls openBefore, picks a handler by host through DispatcherHandler and
 * passes it the context, request and callback. The one-argument navigation falls back to a
 * callback from the Application when it implements RouterApplicationCallback. The interceptor from
 * addInterceptor is shared state attached to every request built afterwards.
 */
package com.fentedor.maxim.router.launcher;

import static com.fentedor.maxim.router.constant.RouterError.ROUTER_INIT_ERROR;
import static com.fentedor.maxim.router.constant.RouterError.ROUTER_URL_ERROR;

import android.app.Application;
import android.content.Context;

import com.fentedor.maxim.router.exception.InitException;
import com.fentedor.maxim.router.exception.RouterFormatErrorException;
import com.fentedor.maxim.router.facade.RouteRequest;
import com.fentedor.maxim.router.facade.callback.NavigationCallback;
import com.fentedor.maxim.router.facade.callback.RouterApplicationCallback;
import com.fentedor.maxim.router.handler.DispatcherHandler;
import com.fentedor.maxim.router.handler.RouterHandler;
import com.fentedor.maxim.router.interceptor.Interceptor;
import com.fentedor.maxim.router.util.MatcherUtils;
import com.fentedor.maxim.router.util.UrlUtils;
import com.fentedor.maxim.util.log.MaxLog;

public class RouterManager implements IRoute {

  /**
   * Application context handed to every callback and handler; it is static so init can set it
   * before the singleton exists.
   */
  private static Context mContext;
  private volatile static RouterManager instance = null;
  private volatile static boolean hasInit = false;
  /**
   * Only one interceptor is kept: a later addInterceptor call replaces it, and passing null stops
   * build from attaching one.
   */
  private Interceptor mInterceptor;

  private RouterManager() {
  }

  /**
   * Must run before getInstance; calling it again only replaces the stored context.
   */
  public static synchronized void init(Application application) {

    mContext = application.getApplicationContext();

    hasInit = true;
  }

  /**
   * The init check comes before creation, so every call made before init throws InitException.
   */
  public static RouterManager getInstance() {
    //throw init exception
    if (!hasInit) {
      throw new InitException(ROUTER_INIT_ERROR);
    }
    if (instance == null) {
      synchronized (RouterManager.class) {
        if (instance == null) {
          instance = new RouterManager();
        }
      }
    }
    return instance;
  }

  @Override
  public void navigation(String url) {
    // When the Application provides no callback, the route still runs with a null callback and
    // nothing is reported.
    execute(build(url), getProviderCallback());
  }

  @Override
  public void navigation(String url, NavigationCallback callback) {
    execute(build(url), callback);
  }

  @Override
  public void addInterceptor(Interceptor interceptor) {
    mInterceptor = interceptor;
  }

  /**
   * openBefore fires before any check, so it also sees a null request when the URL was invalid.
   */
  private void execute(RouteRequest request, NavigationCallback callback) {
    //before go to urlTarget page
    if (callback != null) {
      callback.openBefore(mContext, request);
    }
    // With a null request and a null callback, the else branch runs; DispatcherHandler returns
    // null for it, and nothing is reported.
    if (request == null && callback != null) {
      callback.onFail(mContext, new RouterFormatErrorException(ROUTER_URL_ERROR));
    } else {
      // get implement
      RouterHandler handler = DispatcherHandler.getInstance().getHandler(request);
      if (handler != null) {
        handler.dispatcherUrl(mContext, request, callback);
      } else if (callback != null) {
        callback.onNotFound(mContext, request);
      }
    }
  }

  private RouteRequest build(String url) {
    RouteRequest request;
    if (MatcherUtils.checkRouterUrl(url)) {
      request = new RouteRequest();
      request.setUrl(url);
      request.setScheme(UrlUtils.getScheme(url));
      request.setHost(UrlUtils.getHost(url));
      request.setPath(UrlUtils.getPath(url));
      request.setPathSegments(UrlUtils.getPathSegments(url));
      request.setQuery(UrlUtils.getQuery(url));
      request.setParam(UrlUtils.getParameters(url));
      if (mInterceptor != null) {
        request.setInterceptor(mInterceptor);
      }
    } else {
      MaxLog.e(ROUTER_URL_ERROR);
      request = null;
    }

    return request;
  }

  /**
   * Returns null when the Application does not implement RouterApplicationCallback, which leaves
   * navigation(url) without a callback.
   */
  private NavigationCallback getProviderCallback() {
    if (mContext != null && mContext.getApplicationContext() instanceof RouterApplicationCallback) {
      RouterApplicationCallback applicationCallback =
          (RouterApplicationCallback) mContext.getApplicationContext();
      return applicationCallback.getApplicationProvider();
    }
    return null;
  }
}
