/*
 * Loads a paged list for one display template and channel near the user's position, and routes
 * item taps. refreshList reads the current location, stores it and requests page 1; loadMoreData
 * reuses the stored coordinates for later pages, so every page of one refresh uses the same
 * position. Results come back through onGetList. A tap opens the order page for the health
 * products template. For other templates it fetches a chat session id when signed in and otherwise
 * opens login, and onGetSessionId opens the chat.
 */
package com.fentedor.mediclientcbd.ui.found.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.data.found.FoundListItemData;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.found.contract.FoundListContract;
import com.fentedor.mediclientcbd.ui.found.model.FoundListModel;
import com.fentedor.mediclientcbd.ui.order.BuyOrderActivity;

import location.LocationHelper;

import java.util.List;

public class FoundListPresenter extends BasePresenter<FoundListContract.view> implements FoundListContract.presenter,
        FoundListContract.callback {
    private FoundListModel mListModel;
    private double longitude, latitude;

    public FoundListPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mListModel = new FoundListModel(tag, this);
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void refreshList(String displayTemplate, String channel) {
        //读取当前定位
        longitude = LocationHelper.getInstance().getLocationData().getLongitude();
        latitude = LocationHelper.getInstance().getLocationData().getLatitude();
        // The model's loadMoreData serves both cases; a refresh is simply page 1 with fresh
        // coordinates.
        mListModel.loadMoreData(displayTemplate, channel, longitude, latitude, 1);
    }

    /**
     * 上拉加载数据
     */
    @Override
    public void loadMoreData(String displayTemplate, String channel, int page) {
        // Coordinates come from the last refreshList call, not from a new location read.
        mListModel.loadMoreData(displayTemplate, channel, longitude, latitude, page);
    }

    @Override
    public void onGetList(List<FoundListItemData> data, boolean isCache) {
        // A null result is ignored and leaves the current list on screen.
        if (data == null) {
            return;
        }
        // An empty list is always shown with isCache false, whatever the model reported.
        if (data.isEmpty()) {
            getView().showList(data, false);
        } else {
            getView().showList(data, isCache);
        }
    }

    @Override
    public void clickItem(String displayTemplate, FoundListItemData data) {
        if (StringUtil.isEmpty(displayTemplate) || data == null) {
            return;
        }
        // Product items go straight to the order page with their id as goodsId. Every other
        // template opens a chat and needs a signed-in user.
        if (TextUtils.equals(displayTemplate, "health_products")) {
            // 健康商品跳转下单
            Bundle mBundle = new Bundle();
            mBundle.putString("goodsId", data.getId());
            ActivityStartUtil.gotoActivity(getContext(), BuyOrderActivity.class, mBundle);
        } else {
            // A signed-in user gets a session id for the item's user id, and onGetSessionId then
            // opens the chat.
            if (AppStatusManager.getLoginStatus()) {
                // 根据用户id，获取会话id
                getUserSessionId(data.getId());
            } else {
                AppStatusManager.startLoginActivity(getContext(), null);
            }
        }
    }

    @Override
    public void getGoodsSessionId(String goodsId) {
        mListModel.getGoodsSessionId(goodsId);
    }

    @Override
    public void getUserSessionId(String userId) {
        mListModel.getUserSessionId(userId);
    }

    @Override
    public void onGetSessionId(String sessionId) {
        // An empty session id means no navigation. Otherwise the id is passed to ChattingActivity
        // under the key sessionId.
        if (!StringUtil.isEmpty(sessionId)) {
            Bundle mBundle = new Bundle();
            mBundle.putString("sessionId", sessionId);
            ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, mBundle);
        }
    }

}
