/*
 * Turns a JSON share request from the page into the share library's ShareItem and ShareData and
 * starts the share through ShareHelper; payloads that are empty or fail to parse do nothing.
 */
package com.fentedor.mediclientcbd.ui.hybridweb.action;

import com.briladex.hybrid.jsbridge.BridgeHandler;
import com.briladex.hybrid.jsbridge.CallBackFunction;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.share.ShareData;
import com.zallalio.share.ShareHelper;
import com.fentedor.mediclientcbd.data.hybrid.HybridShareData;

import core.ShareItem;

/**
 * 详情统一分享js方法
 */
public class ShareBridgeHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (!StringUtil.isEmpty(data)) {
            HybridShareData hybridShareData = JsonUtil.parseObject(data, HybridShareData.class);
            //执行此分享js方法
            if (hybridShareData != null) {
                ShareItem item = new ShareItem();
                // Page type 0 maps to item type 1 and page type 1 maps to item type 2; any other
                // value leaves the item's type unset.
                if (hybridShareData.getType() == 0) {
                    item.setType(1);
                } else if (hybridShareData.getType() == 1) {
                    item.setType(2);
                }
                ShareData shareData = new ShareData();
                // The field names differ between the two models: content becomes the text, icon
                // becomes the image URL and link becomes the URL.
                shareData.setTitle(hybridShareData.getTitle());
                shareData.setText(hybridShareData.getContent());
                shareData.setImageUrl(hybridShareData.getIcon());
                shareData.setUrl(hybridShareData.getLink());
                ShareHelper.doShare(item,shareData);
            }
        }
    }
}
