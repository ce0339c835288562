/*
 * Declares the goods release interfaces. releaseGoods takes title, price and inventory as strings
 * plus a broadcast flag. submitGoodsInfo takes a shelves id, an operation code and the
 * ShelvesData. Conversion comes back as a String on the callback but is shown as a float by the
 * view.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

/**
 * 货架发布货架物品操作契约类
 */
public class ReleaseGoodsContract {

    public interface callback extends BaseCallback {
        void onGetReleaseSuccess();
        void onGetConversion(String conversion);
    }

    public interface view extends BaseView {
        void showReleaseSuccess();

        void showConversion(float conversion);
    }

    public interface presenter extends IPresenter<view> {

        void releaseGoods(String goodsTitle, String goodsPrice, String inventory, boolean broadcast);

        void releasePreview(ShelvesData shelvesData);

        void submitGoodsInfo(String shelvesId, int mOperationCode, ShelvesData mShelvesData);

        void getConversion();
    }

}
