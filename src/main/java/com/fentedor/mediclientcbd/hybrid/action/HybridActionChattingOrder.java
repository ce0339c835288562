/*
 * Reads the family member id and member id from the page's JSON. It passes them, with the
 * WebView's context cast to an Activity, to a new ChattingModel that creates the chatting order.
 * No callback reaches the page here.
 */
package com.fentedor.mediclientcbd.hybrid.action;

import android.app.Activity;

import com.valbefen.core.HybridAction;
import com.fentedor.mediclientcbd.hybrid.param.HybridParamChattingOrder;
import com.fentedor.mediclientcbd.ui.main.ChattingModel;
import com.tencent.smtt.sdk.WebView;

/**
 * 创建聊天订单
 */

public class HybridActionChattingOrder extends HybridAction {

    @Override
    public void onAction(final WebView view, String params, String jsCallBackMethod) {
        HybridParamChattingOrder paramChattingOrder = mGson.fromJson(params, HybridParamChattingOrder.class);
        ChattingModel mChattingModel = new ChattingModel();
        // params must parse to a non-null object, and the WebView must be hosted in an Activity
        // for this cast to succeed.
        mChattingModel.createChattingOrder(paramChattingOrder.getFamilyMemberId(), paramChattingOrder.getMemberId(), (Activity) view.getContext());
    }
}
