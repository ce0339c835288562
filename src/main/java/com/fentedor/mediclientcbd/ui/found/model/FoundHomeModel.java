/*
 * Requests recommended doctors near a coordinate and a city, and passes the parsed list to the
 * home presenter's callback. Unlike the other models here, it makes no showLoading or hideLoading
 * calls around the request.
 */
package com.fentedor.mediclientcbd.ui.found.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.found.RecommendDocData;
import com.fentedor.mediclientcbd.ui.found.contract.FoundHomeContract;

import java.util.List;

public class FoundHomeModel {

    private String tag;
    private FoundHomeContract.callback mCallback;

    public FoundHomeModel(String tag, FoundHomeContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }
    /**
     * 获取医生推荐List
     */
    public void getRecommendDoc(double longitude, double latitude, String cityName) {
        RequestParams params = new RequestParams();
        // The coordinates go out as String.valueOf text: for example, 113.25 becomes "113.25",
        // while Java writes magnitudes below 0.001 in exponent form, so 0.0001 becomes "1.0E-4".
        params.put("longitude", String.valueOf(longitude));
        params.put("latitude", String.valueOf(latitude));
        params.put("cityName", cityName);
        HttpUtil.getInstance().httGet("/get/recommend/doctor/", params, new ParseCallback<String>() {

            @Override
            public void onSuccess(String o, ResponseCode code, int id) {
                // Nothing is delivered when the code is null or the body is empty, so the callback
                // only ever sees a parsed list.
                if(code != null && !StringUtil.isEmpty(code.getResponseStr())){
                    List<RecommendDocData> list = JsonUtil.parseArrList(code.getResponseStr(), RecommendDocData.class);
                    mCallback.onGetRecommendDocList(list);
                }
            }
        }, tag);
    }
}
