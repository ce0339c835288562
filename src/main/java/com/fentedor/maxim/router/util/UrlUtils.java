/*
 * Extracts single parts of a URL string, and each method parses the string again with
 * android.net.Uri. RouterManager.build calls them one after another to fill a RouteRequest.
 */
package com.fentedor.maxim.router.util;

import static com.fentedor.maxim.router.constant.RouterError.ROUTER_PARSE_PARAMS_ERROR;

import com.fentedor.maxim.util.log.MaxLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class UrlUtils {
  public static String getScheme(String uri) {
    android.net.Uri myUri = android.net.Uri.parse(uri);
    return myUri.getScheme();
  }

  public static String getDomain(String uri) {
    return null;
  }

  public static String getHost(String uri) {
    android.net.Uri myUri = android.net.Uri.parse(uri);
    return myUri.getHost();
  }

  public static String getPath(String uri) {
    android.net.Uri myUri = android.net.Uri.parse(uri);
    return myUri.getPath();
  }

  /**
   * Any exception thrown while building or reading the Uri is swallowed, so a failure yields null.
   */
  public static String getPathUri(String url) {
    String path = null;
    try {
      Uri myUri = new Uri(url);
      path = myUri.getPath();
    } catch (Exception e) {
    }
    return path;
  }

  public static String getQuery(String uri) {
    android.net.Uri myUri = android.net.Uri.parse(uri);
    return myUri.getQuery();
  }

  public static List<String> getPathSegments(String uri) {
    List<String> data = new ArrayList<>();
    android.net.Uri myUri = android.net.Uri.parse(uri);
    data.addAll(myUri.getPathSegments());

    return data;
  }

  /**
   * A repeated key keeps only its first value, because getQueryParameter returns the first one:
   * ?a=1&a=2 gives {a=1}, and values come back decoded.
   */
  public static HashMap<String, String> getParameters(String uri) {
    HashMap<String, String> params = new HashMap<>();
    android.net.Uri myUri = android.net.Uri.parse(uri);
    if (myUri != null) {
      try {
        Set<String> paramsKey = myUri.getQueryParameterNames();
        for (String key : paramsKey) {
          params.put(key, myUri.getQueryParameter(key));
        }
      } catch (Exception e) {
        MaxLog.e(ROUTER_PARSE_PARAMS_ERROR);
      }
    }
    return params;
  }
}
