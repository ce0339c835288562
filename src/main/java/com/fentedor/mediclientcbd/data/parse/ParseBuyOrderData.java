/*
 * Groups a title, a list of BuyOrderItemData, a session id and a BuyOrderData base record behind
 * plain getters and setters. Nothing is copied or validated, so the list and base record are the
 * caller's own references and stay null until set.
 */
package com.fentedor.mediclientcbd.data.parse;

import com.fentedor.mediclientcbd.data.order.BuyOrderData;
import com.fentedor.mediclientcbd.data.order.BuyOrderItemData;

import java.util.List;

public class ParseBuyOrderData {

    private String title;

    private List<BuyOrderItemData> list;

    private String sessionId;

    private BuyOrderData baseInfo;

    public BuyOrderData getBaseInfo() {
        return baseInfo;
    }

    /**
     * Returns the stored list itself; null if setList was never called.
     */
    public List<BuyOrderItemData> getList() {
        return list;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getTitle() {
        return title;
    }

    public void setBaseInfo(BuyOrderData baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setList(List<BuyOrderItemData> list) {
        this.list = list;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
