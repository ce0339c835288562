/*
 * Declares the service release interfaces, parallel to goods release but without inventory and
 * with a category lookup. getCategoryInfo takes a category id and a service type, and the view
 * shows a ShelveCategoryData. Conversion arrives as a String on the callback and is shown as a
 * float.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.shelves.ShelveCategoryData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;

/**
 * 货架发布服务物品操作契约类
 */
public class ReleaseServiceContract {

    public interface callback extends BaseCallback {
        void onGetReleaseSuccess();

        void onGetConversion(String conversion);
    }

    public interface view extends BaseView {
        void showReleaseSuccess();

        void showCategoryInfo(ShelveCategoryData categoryData);

        void showConversion(float conversion);
    }

    public interface presenter extends IPresenter<view> {

        void releaseServices(String serviceTitle, String servicePrice, boolean broadcast);

        void releasePreview(ShelvesData shelvesData);

        /**
         * The second argument is named ShelvesType here, in place of the operation code that the
         * goods contract passes.
         */
        void submitServiceInfo(String shelvesId, int ShelvesType, ShelvesData shelvesData);

        void getCategoryInfo(String categoryId, int serviceType);

        void getConversion();
    }

}
