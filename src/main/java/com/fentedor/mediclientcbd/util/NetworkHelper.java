package com.fentedor.mediclientcbd.util;

import android.content.Context;

import com.fentedor.mediclientcbd.utils.SPUtils;

/**
 * Session values that the older screens send with their requests.
 */
public class NetworkHelper {

    private final Context context;

    public NetworkHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The login token sent as the "v2" parameter ("" when not logged in).
     */
    public String getV2Param() {
        return (String) SPUtils.readTempData(context, "v2", "");
    }

    public String getToken() {
        return getV2Param();
    }
}
