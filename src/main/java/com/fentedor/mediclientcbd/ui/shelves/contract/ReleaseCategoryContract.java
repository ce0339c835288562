/*
 * Connects getCategoryList on the presenter, which takes no arguments, to a callback and a view
 * that both take a List of CategoryData. The callback and the display therefore use the same list
 * type.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.data.CategoryData;

import java.util.List;

/**
 * 货架操作契约类
 */
public class ReleaseCategoryContract {

    public interface callback extends BaseCallback {
        void onGetCategoryList(final List<CategoryData> categoryDataList);
    }

    public interface view extends BaseView {
        void showCategoryList(final List<CategoryData> categoryDataList);
    }

    public interface presenter extends IPresenter<view> {

        void getCategoryList();

    }


}
