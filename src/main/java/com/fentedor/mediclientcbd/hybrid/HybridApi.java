/*
 * Registers the app's own bridge actions in the action map inherited from HybridApiConfig. Each
 * key is the action name a web page sends, and each value is the action class that handles it. The
 * map holds classes, not instances, and how instances are made from them is up to the base class.
 */
package com.fentedor.mediclientcbd.hybrid;

import com.valbefen.core.HybridApiConfig;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionBack;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionBrowser;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionChattingOrder;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionForward;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionLocation;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionLoginConfig;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionQrCode;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionRecord;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionShare;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionShowDialog;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionUpdateOrderList;

public class HybridApi extends HybridApiConfig {

    /**
     * Adds eleven name-to-class entries. Keys are plain strings stored exactly as written, so a
     * page has to send "QRcode" with this exact casing to reach the scanner action.
     */
    public static void initBusinessHybridApi() {
        mHybridApiMap.put("openNewPage", HybridActionForward.class);
        mHybridApiMap.put("share", HybridActionShare.class);
        mHybridApiMap.put("getLocation", HybridActionLocation.class);
        mHybridApiMap.put("showDialog", HybridActionShowDialog.class);
        mHybridApiMap.put("updateOrderList", HybridActionUpdateOrderList.class);
        mHybridApiMap.put("startRecord", HybridActionRecord.class);
        mHybridApiMap.put("createChattingOrder", HybridActionChattingOrder.class);
        mHybridApiMap.put("back", HybridActionBack.class);
        mHybridApiMap.put("QRcode", HybridActionQrCode.class);
        // "download" maps to the class that hands a URL to an external app through a view intent,
        // not to a download routine.
        mHybridApiMap.put("download", HybridActionBrowser.class);
        mHybridApiMap.put("loginConfig", HybridActionLoginConfig.class);
    }
}
