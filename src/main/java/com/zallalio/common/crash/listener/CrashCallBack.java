/*
 * Declares the single callback, onCrash, which is handed a File.
 */
package com.zallalio.common.crash.listener;

import java.io.File;

public interface CrashCallBack {
    void onCrash(File file);
}
