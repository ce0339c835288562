// Stand-in for the Tencent X5/TBS browser SDK (not served): the extra controls of the X5 core; there is no X5 core here, so the
// WebView never has one.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {
    void setScrollBarFadingEnabled(boolean enabled);
}
