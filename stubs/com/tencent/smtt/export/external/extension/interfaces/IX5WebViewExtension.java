// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.export.external.extension.interfaces;

public class IX5WebViewExtension {
    public void setScrollBarFadingEnabled(boolean b) {}
}
