/*
 * Drives a two-level category picker. getCategoryList asks the model for the categories of a type,
 * and onGetCategoryList stores the returned list and tells the view to show it. showCategory then
 * puts the stored list into a first-level adapter with the first entry selected, and fills a
 * second-level adapter with that entry's sub-list. Tapping a first-level row moves the selection
 * and swaps the second list. Tapping a second-level row returns that category to the calling
 * activity and closes it.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.shelves.ShelveCategoryData;
import com.fentedor.mediclientcbd.ui.shelves.adapter.CategorySelectAdapter;
import com.fentedor.mediclientcbd.ui.shelves.contract.CategorySelectContract;
import com.fentedor.mediclientcbd.ui.shelves.model.CategorySelectModel;

import java.util.ArrayList;
import java.util.List;

public class CategorySelectPresenter extends BasePresenter<CategorySelectContract.view>
        implements CategorySelectContract.presenter, CategorySelectContract.callback {

    private CategorySelectModel mModel;

    /**
     * Categories from the model, which also hold the selection flags the first-level adapter
     * renders; onGetCategoryList replaces the whole list.
     */
    private List<ShelveCategoryData> shelveCategories = new ArrayList<>();

    private List<ShelveCategoryData> categories = new ArrayList<>();

    private CategorySelectAdapter mAdapter;

    private List<ShelveCategoryData> secondaryCategories = new ArrayList<>();

    private CategorySelectAdapter mSecondaryAdapter;

    public CategorySelectPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model reports back through this presenter, which implements the callback contract.
        mModel = new CategorySelectModel(tag, this);
    }

    @Override
    public void getCategoryList(int type) {
        // Before bindModel has run, the request is silently skipped.
        if (mModel != null) {
            mModel.getCategoryList(type);
        }
    }

    @Override
    public void onGetCategoryList(List<ShelveCategoryData> categoryList) {
        this.shelveCategories = categoryList;

        getView().showCategoryList();

    }

    @Override
    public void showCategory(XRecyclerView categoriesRecyclerView, XRecyclerView secondaryRecyclerView) {

        // Needs a non-empty shelveCategories, because get(0) is read here and below; the first
        // entry starts out selected.
        categoriesRecyclerView.setAdapter(mAdapter = new CategorySelectAdapter(getContext(), categories,true));
        shelveCategories.get(0).setSelect(true);
        mAdapter.replaceAll(shelveCategories);
        mAdapter.setOnItemClickListener(new CategoriesOnItemClickListener());

        secondaryRecyclerView.setAdapter(mSecondaryAdapter = new CategorySelectAdapter(getContext(), secondaryCategories,false));
        mSecondaryAdapter.replaceAll(shelveCategories.get(0).getSubList());
        mSecondaryAdapter.setOnItemClickListener(new SecondaryOnItemClickListener());
    }

    private class CategoriesOnItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, Object data, int position) {

            // Clears every flag so that exactly one row is selected: tapping position 2 leaves
            // only item 2 selected, and the second list then shows item 2's sub-list.
            for (ShelveCategoryData categoryData : shelveCategories) {
                categoryData.setSelect(false);
            }

            shelveCategories.get(position).setSelect(true);
            mAdapter.replaceAll(shelveCategories);
            mSecondaryAdapter.replaceAll(shelveCategories.get(position).getSubList());
        }
    }

    private class SecondaryOnItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, Object data, int position) {
            Intent intent = new Intent();
            // The presenter must be built with an activity context for the casts below; the chosen
            // item goes back under "category" with RESULT_OK.
            intent.putExtra("category", (ShelveCategoryData) data);
            ((Activity) getContext()).setResult(Activity.RESULT_OK, intent);
            ((Activity) getContext()).finish();
        }
    }
}
