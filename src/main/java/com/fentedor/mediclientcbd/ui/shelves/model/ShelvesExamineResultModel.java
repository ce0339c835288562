/*
 * Loads one shelf item's details by id with an HTTP POST and passes the parsed ShelvesData to the
 * callback, with showLoading before the request and hideLoading after it. It also joins a list of
 * failure causes into one display string, which has no link to the request.
 */
package com.fentedor.mediclientcbd.ui.shelves.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.contract.ShelvesExamineResultContract;

import java.util.List;

public class ShelvesExamineResultModel {

    private String tag;

    private ShelvesExamineResultContract.callback mCallback;

    public ShelvesExamineResultModel(String tag, ShelvesExamineResultContract.callback callback) {
        this.tag = tag;
        mCallback = callback;
    }


    public void getShelvesDetails(String id) {
        RequestParams params = new RequestParams();
        // The item id is sent as the "id" form parameter.
        params.put("id", id);

        HttpUtil.getInstance().httPost("/get/goods/detail/", params, new ParseCallback<ShelvesData>() {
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
            public void onSuccess(ShelvesData response, ResponseCode code, int id) {
                // response already arrives typed as ShelvesData through the ParseCallback type
                // argument, and it is forwarded without checks.
                mCallback.onGetShelvesSuccess(response);
            }
        },tag);
    }

    /**
     * Joins entries with newlines, with none after the last one: ["a","b","c"] gives "a\nb\nc", a
     * single entry gives just that entry, and a null or empty list gives "".
     */
    public String getFailCause(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();

        if (list != null && !list.isEmpty()) {

            for (int i = 0; i < list.size();i++) {

                stringBuilder.append(list.get(i));

                if (i != (list.size() - 1)) {
                    stringBuilder.append("\n");
                }
            }
        }


        return stringBuilder.toString();
    }
}
