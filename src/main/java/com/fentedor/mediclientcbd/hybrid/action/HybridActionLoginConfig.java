/*
 * Completes a login done in a web page. It copies the page's cookies for its current URL into the
 * app's HTTP cookie store and sets the push alias. It then saves the login fields with SPUtils,
 * starts chat and logs into it, and posts a LoginEvent on the shared bus. The page's callback is
 * called with an empty payload only after all of this has run.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import android.content.Context;

import com.valbefen.core.BusProvider;
import com.valbefen.core.HybridAction;
import com.valbefen.core.HybridJsCallBack;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.event.LoginEvent;
import com.fentedor.mediclientcbd.chat.utils.IMChatUtils;
import com.fentedor.mediclientcbd.common.CookieManagers;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamLoginConfig;
import com.fentedor.mediclientcbd.jpush.JpushUtils;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

public class HybridActionLoginConfig extends HybridAction {

    @Override
    public void onAction(WebView view, String params, final String jsCallBackMethod) {
        // Empty params or a null parse make the action do nothing, including no callback.
        if (!StringUtil.isEmpty(params)) {
            HybridParamLoginConfig hybridParamLoginConfig = mGson.fromJson(params, HybridParamLoginConfig.class);
            if (hybridParamLoginConfig != null) {
                // The cookie sync uses the WebView's current URL, not the homeUrl field from
                // params, which is only stored.
                initConfig(view.getContext(), hybridParamLoginConfig, view.getUrl().toString());
                HybridJsCallBack.newInstance(view, "", hybridParamLoginConfig.getCallBack());
            }
        }
    }

    /**
     * 初始化登录设置
     *
     * @param hybridParamLoginConfig 配置信息
     * @param homeUrl                当前登录的地址，用来设置同步cookie
     */
    private void initConfig(Context context, HybridParamLoginConfig hybridParamLoginConfig, String homeUrl) {
        //同步cookie
        CookieManagers.getInstance().syncWebCookieToHttp(CookieManager.getInstance().getCookie(homeUrl), homeUrl);
        // The same push key is used as the alias and then saved under "PushKey".
        JpushUtils.setAlias(context,hybridParamLoginConfig.getPushKey());
        SPUtils.saveTempData(context, "PushKey", hybridParamLoginConfig.getPushKey());
        SPUtils.saveTempData(context, "IsLogin", true);
        SPUtils.saveTempData(context, "MemberId", hybridParamLoginConfig.getMemberId());
        SPUtils.saveTempData(context, "MemberUrl", hybridParamLoginConfig.getPortrait());
        SPUtils.saveTempData(context, "userPhone", hybridParamLoginConfig.getMobilePhone());
        SPUtils.saveTempData(context, "nim_account", hybridParamLoginConfig.getNimAccount());
        SPUtils.saveTempData(context, "nim_token", hybridParamLoginConfig.getNimToken());
        SPUtils.saveTempData(context, "homeUrl", hybridParamLoginConfig.getHomeUrl());
        // Chat starts only after every value above has been saved, and the login event is posted
        // last.
        IMChatUtils.initChat();
        IMChatUtils.loginNim();
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.isLoginSuccess = true;
        BusProvider.getDefault().post(loginEvent);
    }
}
