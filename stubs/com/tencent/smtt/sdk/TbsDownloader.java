// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class TbsDownloader {
    public static void startDownload(android.content.Context context) {}
}
