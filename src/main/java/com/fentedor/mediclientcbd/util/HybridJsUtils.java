/*
 * Attaches four native bridge handlers to a HybridWeb page under the names its JavaScript calls
 * (share, route opening, adding to the medicine library and speech to text), and detaches the same
 * four names later. The name constants are shared by both methods, so a renamed handler has to
 * match on both sides. Both methods do nothing when given null.
 */
package com.fentedor.mediclientcbd.util;

import com.briladex.hybrid.HybridWeb;
import com.fentedor.mediclientcbd.ui.hybridweb.action.AddMedicineToPkHandler;
import com.fentedor.mediclientcbd.ui.hybridweb.action.AudioToTextHandler;
import com.fentedor.mediclientcbd.ui.hybridweb.action.OpenRouterBridgeHandler;
import com.fentedor.mediclientcbd.ui.hybridweb.action.ShareBridgeHandler;

public class HybridJsUtils {
    //分享给js调用的接口
    private final static String  FUN_SHARE = "share";

    //打开路由调用的接口
    private final static String  FUN_OPEN_ROUTER = "openRouter";
    /*添加到药品库的方法*/
    private final static String FUN_ADD_OBJECT_TO_PK = "addObjectToPK";
    /*语音转文字 */
    private final static String  FUN_AUDIO_TO_TEXT = "audioToWords";


    public static void initHybridFunction(HybridWeb hybridWeb){
        if (hybridWeb!=null){
            //分享功能
            hybridWeb.registerHandler(FUN_SHARE,new ShareBridgeHandler());
            //打开路由
            hybridWeb.registerHandler(FUN_OPEN_ROUTER,new OpenRouterBridgeHandler(hybridWeb.getContext()));
            /*添加到药品库*/
            hybridWeb.registerHandler(FUN_ADD_OBJECT_TO_PK,new AddMedicineToPkHandler());
            /*语音转文字 */
            hybridWeb.registerHandler(FUN_AUDIO_TO_TEXT,new AudioToTextHandler(hybridWeb.getContext()));
        }

    }

    public static void unregisterHandler(HybridWeb hybridWeb){
        if(hybridWeb != null){
            // Removes the same four names registered in initHybridFunction, so the page can no
            // longer reach these handlers.
            hybridWeb.unregisterHandler(FUN_SHARE);
            hybridWeb.unregisterHandler(FUN_OPEN_ROUTER);
            hybridWeb.unregisterHandler(FUN_ADD_OBJECT_TO_PK);
            hybridWeb.unregisterHandler(FUN_AUDIO_TO_TEXT);
        }
    }
}
