/*
 * Fetches the shelf category list for a given type and hands the parsed list to the contract
 * callback. onBefore shows the loading indicator and onAfter hides it around the request, and the
 * tag given at construction is passed with every request.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.shelves.ShelveCategoryData;
import com.fentedor.mediclientcbd.ui.shelves.contract.CategorySelectContract;

import java.util.List;

public class CategorySelectModel {

    private String tag;
    private CategorySelectContract.callback mCallback;

    public CategorySelectModel(String tag, CategorySelectContract.callback callback) {
        this.mCallback = callback;
        this.tag = tag;
    }

    /**
     * The type is the only query parameter. The list is parsed from the raw response string in the
     * ResponseCode, not from the typed data argument.
     */
    public void getCategoryList(int type) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        HttpUtil.getInstance().httGet("/goodsshelf/servicepackage/category/list/", params, new ParseCallback<String>() {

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
            public void onSuccess(String data, ResponseCode code, int id) {
                List<ShelveCategoryData> response = JsonUtil.parseArrList(code.getResponseStr(), ShelveCategoryData.class);
                // When parsing gives null, onGetCategoryList is never called and the callback
                // hears nothing.
                if (response != null) {
                    mCallback.onGetCategoryList(response);
                }
            }
        }, tag);
    }
}
