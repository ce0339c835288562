// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class WebBackForwardList {
    public boolean getSize() { return false; }
    public java.lang.String getItemAtIndex(int i) { return null; }
}
