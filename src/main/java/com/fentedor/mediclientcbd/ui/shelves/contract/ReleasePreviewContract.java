/*
 * Supports a release preview. The presenter takes a ShelvesData, and the view shows a BuyOrderData
 * with its BuyOrderItemData list, so the preview is shown in terms of order data. The callback
 * interface declares no methods of its own.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.order.BuyOrderData;
import com.fentedor.mediclientcbd.data.order.BuyOrderItemData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

import java.util.List;

/**
 * 货架操作契约类
 */
public class ReleasePreviewContract {

    public interface callback extends BaseCallback {

    }

    public interface view extends BaseView {
        void showCategoryList(BuyOrderData buyOrderData, List<BuyOrderItemData> itemList);
    }

    public interface presenter extends IPresenter<view> {

        void getShelveData(ShelvesData shelvesData);

    }


}
