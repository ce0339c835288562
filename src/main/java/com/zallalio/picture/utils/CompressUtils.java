/*
 * Compresses images through the Luban builder. Both overloads build the same chain, passing 100 to
 * ignoreBy and using outFilePath as the target directory. They differ only in loading a list of
 * paths or a single path. The caller's listener is attached before launch starts the work.
 */
package com.zallalio.picture.utils;

import android.content.Context;

import com.zallalio.picture.compress.Luban;
import com.zallalio.picture.compress.OnCompressListener;

import java.util.List;

public class CompressUtils {

    public static void compressImage(Context context, List<String> filePaths, String outFilePath, OnCompressListener listener) {
        Luban.with(context)
                .load(filePaths)
                .ignoreBy(100)
                .setTargetDir(outFilePath)
                .setCompressListener(listener)
                .launch();    //启动压缩
    }

    public static void compressImage(Context context, String filePath, String outFilePath, OnCompressListener listener) {
        Luban.with(context)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(outFilePath)
                .setCompressListener(listener)
                .launch();    //启动压缩
    }

}
