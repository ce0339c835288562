// Stand-in for the Tencent X5/TBS browser SDK (not served): receives a value, such as the result of evaluateJavascript().
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
