/*
 * Builds fixed lists of weights and heights as strings for selection, and posts one chosen value
 * to the profile-completion endpoint. The two list methods make no network call and hand a freshly
 * built list to the listener within the same call. The two save methods differ only in the
 * parameter key, "weight" or "height". Both use the same endpoint, tag and number, show an empty
 * loading message, and report success through the single onGetSaveSuccess callback. The listener
 * therefore cannot tell from that callback which value was saved.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectWeightHeightContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:    选取体重身高类
 */
public class SelectWeightHeightModel {

    private SelectWeightHeightContract.SelectWeightHeightListener mListener;
    public SelectWeightHeightModel(SelectWeightHeightContract.SelectWeightHeightListener listener){
        mListener = listener;
    }

    /**
     * The loop bound is exclusive, so the list runs from "25" to "120", which is 96 entries. A new
     * list is built on every call.
     */
    public void getWeightList() {
        List<String> mList = new ArrayList<>();
        for (int i = 25; i < 121; i++) {
            // Concatenating with "" turns each int into its decimal text, so 25 becomes "25".
            mList.add(i + "");
        }
        mListener.onGetWeightList(mList);
    }

    /**
     * The list runs from "100" to "230", which is 131 entries, because 231 is excluded.
     */
    public void getHeightList() {
        List<String> mList = new ArrayList<>();
        for (int i = 100; i < 231; i++) {
            mList.add(i + "");
        }
        mListener.onGetHeightList(mList);
    }

    /**
     * Only the weight field is posted. No other profile field goes with this request.
     */
    public void saveWeight(String weight) {
        RequestParams params = new RequestParams();
        params.put("weight", weight);
        HttpUtil.getInstance().httPost(Urls.PERFECT_INFO, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                // The response body is ignored, and any success response triggers the save
                // callback.
                mListener.onGetSaveSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "select_weight_height_activity", 26);
    }

    /**
     * Same flow as saveWeight, except the value is sent under the "height" key.
     */
    public void saveHeight(String height) {
        RequestParams params = new RequestParams();
        params.put("height", height);
        HttpUtil.getInstance().httPost(Urls.PERFECT_INFO, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                mListener.onGetSaveSuccess();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "select_weight_height_activity", 26);
    }
}
