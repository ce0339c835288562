/*
 * Groups the three interfaces of the category selection screen. The presenter is bound to the
 * view, getCategoryList takes an int category type, and the callback receives a list of
 * ShelveCategoryData. showCategory hands the presenter two XRecyclerView instances, a main list
 * and a sub list.
 */
package com.fentedor.mediclientcbd.ui.shelves.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.shelves.ShelveCategoryData;

import java.util.List;

public class CategorySelectContract {

    public interface callback extends BaseCallback {
        void onGetCategoryList(final List<ShelveCategoryData> categoryDataList);
    }

    public interface view extends BaseView {
        void showCategoryList();
    }

    /**
     * The view type argument of IPresenter ties this presenter to the view interface declared
     * above.
     */
    public interface presenter extends IPresenter<view> {
        void showCategory(final XRecyclerView recyclerView, final XRecyclerView subReclerview);

        void getCategoryList(int categoryType);

    }

}
