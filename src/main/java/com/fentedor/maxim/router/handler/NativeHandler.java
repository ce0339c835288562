package com.fentedor.maxim.router.handler;

import static com.fentedor.maxim.router.constant.RouterConstant.ROUTER_FORMAT;

import android.content.Context;
import android.text.TextUtils;

import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.router.facade.RouteRequest;
import com.fentedor.maxim.router.facade.callback.InterceptorCallback;
import com.fentedor.maxim.router.facade.callback.NavigationCallback;

public class NativeHandler implements RouterHandler {
  private volatile static NativeHandler instance = null;

  private NativeHandler() {
  }

  public static NativeHandler getInstance() {
    if (instance == null) {
      instance = new NativeHandler();
    }
    return instance;
  }

  @Override
  public void dispatcherUrl(final Context context, final RouteRequest request,
      final NavigationCallback callback) {
    // A null request is dropped without calling any callback method.
    if (request != null) {
      if (request.getInterceptor() != null) {
        // If the interceptor calls neither onContinue nor onInterrupt, the route is never opened
        // and the callback hears nothing more.
        request.getInterceptor().doInterceptor(request, new InterceptorCallback() {
          @Override
          public void onContinue(RouteRequest request) {
            // Routes the request the interceptor hands back, which may differ from the one passed
            // in.
            executeHandler(context, request, callback);
          }

          @Override
          public void onInterrupt(Exception e) {
            if (callback != null) {
              callback.onFail(context, e);
            }
          }
        });
      } else {
        executeHandler(context, request, callback);
      }
    }
  }

  private void executeHandler(Context context, RouteRequest request,
      NavigationCallback callback) {
    StringBuilder mixiUri = new StringBuilder(ROUTER_FORMAT);
    if (request.getPathSegments() != null && !request.getPathSegments().isEmpty()) {
      // contact/management?xx=yy&aa=bb...
      mixiUri.append(request.getPathSegments().get(request.getPathSegments().size() - 1));
      if (!TextUtils.isEmpty(request.getQuery())) {
        mixiUri.append("?");
        mixiUri.append(request.getQuery());
      }

      try {

        // A false result means no route matched and becomes onNotFound; any exception thrown while
        // opening becomes onFail.
        boolean jump = Routers.open(context, mixiUri.toString());
        if (callback != null) {
          if (jump) {
            callback.openAfter(context, request);
          } else {
            callback.onNotFound(context, request);
          }
        }
      } catch (Exception e) {
        if (callback != null) {
          callback.onFail(context, e);
        }
      }
    } else if (callback != null) {
      callback.onNotFound(context, request);
    }
  }
}
