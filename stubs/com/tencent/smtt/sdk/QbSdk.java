// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class QbSdk {
    public static class PreInitCallback {
    }
    public static void setDownloadWithoutWifi(boolean b) {}
    public static java.lang.Object /*FIXME*/ initX5Environment(android.content.Context context, java.lang.Object /*FIXME*/ o) { return null; }
    public static void initTbsSettings(java.util.HashMap<java.lang.String,java.lang.Object> hashMap) {}
    public static int getTbsVersion(com.tencent.smtt.sdk.TbsReaderView.ReaderCallback callback) { return 0; }
    public static boolean canLoadX5(com.tencent.smtt.sdk.TbsReaderView.ReaderCallback callback) { return false; }
    public static int getTbsVersion(android.content.Context context) { return 0; }
    public static void initTbsSettings(java.util.Map<java.lang.String,java.lang.Object> map) {}
    public static int getTbsVersion(com.fentedor.mediclientcbd.ui.hybridweb.MultiFormatFileViewerActivity multiFormatFileViewerActivity) { return 0; }
    public static boolean canLoadX5(com.fentedor.mediclientcbd.ui.hybridweb.MultiFormatFileViewerActivity multiFormatFileViewerActivity) { return false; }
}
