// Stand-in for the Tencent X5/TBS browser SDK (not served): the X5 document reader. Without the X5 core no document type can be opened:
// preOpen() answers false and openFile() shows nothing.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {
    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** Whether the reader can open files of this type (extension). */
    public boolean preOpen(String fileType, boolean isDownload) {
        return false;
    }

    public void openFile(Bundle args) {
    }

    public void onStop() {
    }
}
