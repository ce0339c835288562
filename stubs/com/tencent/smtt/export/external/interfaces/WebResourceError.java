// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.export.external.interfaces;

public class WebResourceError {
    public java.lang.Object /*FIXME*/ getDescription() { return null; }
    public int getErrorCode() { return 0; }
}
