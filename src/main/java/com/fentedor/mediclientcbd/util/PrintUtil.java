/*
 * Supports printing through an external print-service app: it checks whether that package is
 * installed and downloads its APK to a fixed file in the download folder. The local path is
 * computed once from the FileManager singleton when the class loads. Download progress and
 * completion are reported through the caller's FileDownloadCallback rather than returned.
 */
package com.fentedor.mediclientcbd.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zallalio.common.file.FileManager;
import com.zallalio.common.http.download.FileDownloadCallback;
import com.zallalio.common.http.download.FileDownloadTask;

import java.io.File;

public class PrintUtil {

    private static String printApkPackage="com.sec.app.samsungprintservice";//打印机apk包名
    /**
     * Built from the download folder path at class load, and public so other code can locate the
     * downloaded APK.
     */
    public static String printApkFilePath =FileManager.getInstance().getDownloadFolderPath()+ "printServicePlugin.apk";//打印机的Apk安装包本地路径
    private static String printApkFileUrl="https://www.wandoujia.com/apps/7049581/binding?source=web_direct_static_brand";//打印机的Apk安装包URl
    private static String printApkFileUrl2="https://imtt.dd.qq.com/16891/apk/8B6F16C9BD3953FAFE4B6018FD726FBE.apk?fsname=com.sec.app.samsungprintservice_3.03.180907_3471.apk";//打印机的Apk安装包URl

    /*
    * 下载打印机插件的apk
    * */
    public static void installedApp(Context mContext, FileDownloadCallback callback) {
        // The download writes to printApkFilePath using the second URL; the callback receives the
        // result.
        File file = new File(printApkFilePath);
        new FileDownloadTask(printApkFileUrl2,file,callback).execute();
    }
    //判断app是否安装
    public static boolean isAppInstalled(Context context  )
    {
        try {
            PackageManager packageManager = context.getPackageManager();
            // 获取指定包名的应用信息，包含已卸载但保留数据的应用
            packageManager.getApplicationInfo(printApkPackage,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



}
