/*
 * Broadcasts an order refresh when the page calls this action: it builds one
 * FamilyInforChangedEvent marked paySuccess and posts it on RxBus under two tags.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import com.valbefen.core.HybridAction;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.bean.familyInfor.FamilyInforChangedEvent;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamUpdateOrderList;
import com.tencent.smtt.sdk.WebView;

public class HybridActionUpdateOrderList extends HybridAction {
    @Override
    public void onAction(WebView webView, String params, String jsCallBackMethod) {
        final HybridParamUpdateOrderList list = mGson.fromJson(params,HybridParamUpdateOrderList.class);
        FamilyInforChangedEvent familyInforChangedEvent = new FamilyInforChangedEvent();
        familyInforChangedEvent.setPaySuccess(true);
        // The same event instance goes to both REFRESH_ORDER and REFRESH_EVALUATE_ORDER
        // subscribers, and no callback is returned to the page.
        RxBus.getDefault().post(Constants.REFRESH_ORDER, familyInforChangedEvent);
        RxBus.getDefault().post(Constants.REFRESH_EVALUATE_ORDER, familyInforChangedEvent);
    }
}
