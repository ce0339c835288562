/*
 * Fetches the release category list over HTTP GET and hands it to the contract callback. The
 * callback's loading indicator is shown in onBefore and hidden in onAfter, and only a parsed,
 * non-empty list reaches onGetCategoryList.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.CategoryData;
import com.fentedor.mediclientcbd.ui.shelves.contract.ReleaseCategoryContract;

import java.util.List;

public class ReleaseCategoryModel {

    private ReleaseCategoryContract.callback mCallback;
    /**
     * Passed as the last argument of each HTTP call this model makes.
     */
    private String tag;

    public ReleaseCategoryModel(String tag, ReleaseCategoryContract.callback callback) {

        mCallback = callback;
        this.tag = tag;
    }

    public void getCategoryList() {

        RequestParams params = new RequestParams();

        HttpUtil.getInstance().httGet("/release/category/list/", params, new ParseCallback<String>() {
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(String response, ResponseCode code, int id) {
                // Parsed from code's raw response string as a JSON array of CategoryData.
                List<CategoryData> categoryList = JsonUtil.parseArrList(code.getResponseStr(), CategoryData.class);
                // A null or empty result triggers no callback, so the caller only sees the loading
                // indicator appear and disappear.
                if (categoryList != null && categoryList.size() > 0) {
                    mCallback.onGetCategoryList(categoryList);
                }
            }
        }, tag);
    }

}
