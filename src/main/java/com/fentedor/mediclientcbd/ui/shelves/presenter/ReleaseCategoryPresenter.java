/*
 * Passes the view's category-list request to the model and shows the list the model returns.
 * bindModel must run first, because getCategoryList silently does nothing while the model is null.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.data.CategoryData;
import com.fentedor.mediclientcbd.ui.shelves.contract.ReleaseCategoryContract;
import com.fentedor.mediclientcbd.ui.shelves.model.ReleaseCategoryModel;

import java.util.List;

public class ReleaseCategoryPresenter extends BasePresenter<ReleaseCategoryContract.view> implements ReleaseCategoryContract.presenter, ReleaseCategoryContract.callback {

    private ReleaseCategoryModel mModel;

    public ReleaseCategoryPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new ReleaseCategoryModel(tag, this);
    }

    @Override
    public void getCategoryList() {
        // Until bindModel creates the model, a request is dropped without any callback.
        if (mModel != null) {
            mModel.getCategoryList();
        }
    }

    @Override
    public void onGetCategoryList(List<CategoryData> data) {
        // The model's list goes to the view unchanged, including when it is empty.
        getView().showCategoryList(data);
    }
}
