// Stand-in for the Tencent X5/TBS browser SDK (not served): hands on to android.webkit.
package com.tencent.smtt.sdk;

public class TbsReaderView {
    public static class ReaderCallback {
    }
    public void onStop() {}
    public void preOpen(java.lang.String s, boolean b) {}
    public void openFile(android.os.Bundle bundle) {}
    public TbsReaderView(android.content.Context context, com.tencent.smtt.sdk.TbsReaderView.ReaderCallback callback) {}
    public TbsReaderView(com.tencent.smtt.sdk.TbsReaderView.ReaderCallback callback, com.tencent.smtt.sdk.TbsReaderView.ReaderCallback callback2) {}
}
