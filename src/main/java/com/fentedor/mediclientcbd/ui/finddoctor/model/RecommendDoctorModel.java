/*
 * Fetches one page of recommended doctors by posting the filter and location fields of a
 * GetRecommendDoctorBean to the search-doctor endpoint, then hands the parsed doctor list and a
 * has-next-page flag to the listener given at construction. The raw response string is read twice:
 * once through JsonUtils.jsonData for the body that becomes a ParserRcoDocBean, and once for the
 * top-level hasnextpage flag. A failed request only shows the server message as a toast and does
 * not call the listener.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.model;

import com.google.gson.JsonObject;
import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.GetRecommendDoctorBean;
import com.fentedor.mediclientcbd.bean.Parse.ParserRcoDocBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.RecommendDoctorContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class RecommendDoctorModel {
    /**
     * Sole receiver of results; set once in the constructor and used from the network callback.
     */
    private RecommendDoctorContract.onGetDoctorListLisenter onGetDoctorListLisenter;

    public RecommendDoctorModel(RecommendDoctorContract.onGetDoctorListLisenter onGetDoctorListLisenter) {
        this.onGetDoctorListLisenter = onGetDoctorListLisenter;
    }

    /**
     * page is sent exactly as given, and bean and bean.getData() must be non-null because every
     * location field is read from getData() before the request is built.
     */
    public void getDoctorList(int page, GetRecommendDoctorBean bean) {
        RequestParams params = new RequestParams();
        params.put("areaStatus", bean.getAreaStatus());
        params.put("city", bean.getData().getCity());
        params.put("district", bean.getData().getDistrict());
        params.put("street", bean.getData().getStreet());
        params.put("doctorType", bean.getDoctorType());
        params.put("latitude", bean.getData().getLatitude());
        params.put("longitude", bean.getData().getLongitude());
        params.put("page", page);
        params.put("sort", bean.getSort());
        params.put("starStatus", bean.getStarStatus());
        params.put("special", "");
        HttpUtil.getInstance().httPost(Urls.GET_SEARCH_DOCTOR_LIST, params, new ParseCallBack<String>() {

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
            }

            @Override
            public void onSuccess(String string, ResponseCode responseCode, int i) {
                JsonObject jsonObject = JsonUtils.jsonData(string);
                // The paging flag comes from the top level of the raw response string, not from
                // the body object extracted on the line above.
                boolean hasNextpage = JsonUtil.stringToJson(string).get("hasnextpage").getAsBoolean();
                ParserRcoDocBean parserRcoDocBean = JsonUtil.getObject(jsonObject.toString(), ParserRcoDocBean.class);
                // If the body does not map to a ParserRcoDocBean, the listener gets no callback,
                // so the caller receives neither data nor an end-of-list signal.
                if (parserRcoDocBean != null) {
                    onGetDoctorListLisenter.getDoctorListListener(parserRcoDocBean.getSignList(), hasNextpage);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                // Only a toast is shown here; the listener is not told, so any paging state held
                // by the caller stays unchanged.
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "recommend_doctor", 86);
    }
}
