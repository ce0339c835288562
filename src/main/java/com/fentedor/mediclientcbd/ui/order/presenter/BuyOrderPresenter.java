/*
 * Drives the product purchase screen: it asks BuyOrderModel for goods details, caches the returned
 * base info, and uses that cache to decide how chat, purchase and share clicks proceed. bindModel
 * must run before any load or click method, since it creates the model they all call. Results come
 * back through the BuyOrderContract callback methods, which update the view or open the chat,
 * confirm-order or payment screens. Chat and purchase require a logged-in user; otherwise they
 * open the login screen.
 */
package com.fentedor.mediclientcbd.ui.order.presenter;

import android.content.Context;
import android.os.Bundle;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.order.BuyOrderData;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.data.order.OrderReqData;
import com.fentedor.mediclientcbd.data.parse.ParseBuyOrderData;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.order.ConfirmOrderActivity;
import com.fentedor.mediclientcbd.ui.order.PaymentActivity;
import com.fentedor.mediclientcbd.ui.order.contract.BuyOrderContract;
import com.fentedor.mediclientcbd.ui.order.model.BuyOrderModel;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.util.ToastUtil;

/**
 * @描述 购买商品
 */
public class BuyOrderPresenter extends BasePresenter<BuyOrderContract.view> implements BuyOrderContract.callback, BuyOrderContract.presenter {

    private BuyOrderModel mModel;
    /**
     * Set only by onGetOrderDetails and null until details arrive. While null, clickPurchase does
     * nothing and getChatGoodsData returns an empty object.
     */
    private BuyOrderData baseInfo;

    public BuyOrderPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new BuyOrderModel(tag,this);
    }

    /**
     * 构建聊天页使用的商品数据
     */
    private ChatGoodsData getChatGoodsData() {
        // Fields are copied from the cached info; with nothing loaded, the chat page gets a
        // ChatGoodsData with no fields set. Only the first goods URL becomes the icon, and this is
        // skipped when the list is null or empty.
        ChatGoodsData goodsData = new ChatGoodsData();
        if (null != baseInfo) {
            goodsData.setGoodsId(baseInfo.getId());
            goodsData.setTitle(baseInfo.getTitle());
            goodsData.setPrice(baseInfo.getPrice());
            if (baseInfo.getGoodsUrls() != null && baseInfo.getGoodsUrls().size() > 0) {
                goodsData.setIcon(baseInfo.getGoodsUrls().get(0));
            }
            goodsData.setTag(baseInfo.getCategory());
        }
        return goodsData;
    }

    @Override
    public void clickChat(String goodsId) {
        if (AppStatusManager.getLoginStatus()) {
            // The session id arrives later in onGetSessionId, which opens the chat.
            mModel.getSessionId(goodsId);
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    /**
     * 点击购买
     *
     * @param goodsId
     */
    @Override
    public void clickPurchase(String goodsId) {
        if (AppStatusManager.getLoginStatus()) {
            if (null != baseInfo) {
                // orderFlow 为 2 时直接提交订单
                if (baseInfo.getOrderFlow() == 2) {
                    // Direct submission always orders a quantity of "1" and skips the inventory
                    // check; success continues in onGetSubmitOrderSuccess.
                    OrderReqData reqData = new OrderReqData();
                    reqData.setGoodsId(goodsId);
                    reqData.setGoodsNum("1");
                    mModel.submitOrder(JsonUtil.toJsonString(reqData));
                } else {
                    // For any other orderFlow, zero or negative inventory shows a toast instead of
                    // opening ConfirmOrderActivity with the goods id.
                    if (baseInfo.getInventory() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", goodsId);
                        ActivityStartUtil.gotoActivity(getContext(), ConfirmOrderActivity.class, bundle);
                    } else {
                        ToastUtil.normal(R.string.insufficient_inventory);
                    }
                }
            }
        } else {
            AppStatusManager.startLoginActivity(getContext(), null);
        }
    }

    @Override
    public void onClickShare() {
        // baseInfo is passed as cached, so it is null if details have not loaded yet.
        ShareManager.getInstance().share(getContext(), mModel.getShareData(baseInfo));
    }

    @Override
    public void loadOrderDetails(String goodsId) {
        // A null or empty goods id sends no request.
        if (!StringUtil.isEmpty(goodsId)) mModel.loadOrderDetails(goodsId);
    }

    @Override
    public void onGetOrderDetails(ParseBuyOrderData result) {
        if (null == result) return;
        // Overwritten on every non-null result, even when its base info is null. Such a reply
        // clears the cache and turns purchase clicks into no-ops.
        baseInfo = result.getBaseInfo();
        if (!StringUtil.isEmpty(result.getTitle())) {
            // Each view section is updated only when its data is present; otherwise that section
            // is not touched.
            getView().showTitle(result.getTitle());
        }
        if (result.getBaseInfo() != null) {
            getView().showDetailsBanner(result.getBaseInfo());
        }
        if (result.getList() != null && !result.getList().isEmpty()) {
            getView().showDetailsList(result.getList());
        }
    }

    @Override
    public void onGetSessionId(String sessionId) {
        // An empty session id opens nothing, so a failed lookup leaves the user on this screen.
        if (!StringUtil.isEmpty(sessionId)) {
            Bundle bundle = new Bundle();
            bundle.putString("sessionId", sessionId);
            bundle.putParcelable("data", getChatGoodsData());
            ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, bundle);
        }
    }

    @Override
    public void onGetSubmitOrderSuccess(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        // The order id from submission is handed to PaymentActivity under "orderId".
        ActivityStartUtil.gotoActivity(getContext(), PaymentActivity.class, true, bundle);
    }
}
