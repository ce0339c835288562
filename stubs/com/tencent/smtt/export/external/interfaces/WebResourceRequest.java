// Stand-in for the Tencent X5/TBS browser SDK (not served): a request the page makes.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();
}
