package com.fentedor.mediclientcbd.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fentedor.mediclientcbd.app.ClientApp;

/**
 * Network state.
 */
public class NetUtils {

    /**
     * True when a network connection is up.
     */
    public static boolean isOpenNetwork() {
        ConnectivityManager cm = (ConnectivityManager) ClientApp.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
