package com.fentedor.maxim.router.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MatcherUtils {

  public static boolean checkRouterUrl(String uri) {
    boolean result;
    if (TextUtils.isEmpty(uri)) {
      result = false;
    } else {
      String regx;
      regx = "^(router|mixi)://";
      Pattern p = Pattern.compile(regx);
      Matcher matcher = p.matcher(uri);
      // 字符串中是否包含与正则表达式匹配的部分
      result = matcher.find();
    }
    return result;
  }
}
