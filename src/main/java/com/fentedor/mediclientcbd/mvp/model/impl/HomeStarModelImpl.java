/*
 * Requests the recommended-doctor list for a location and passes it to a HomeStarView. getStarDoc
 * posts the status, coordinates, city, district, street and page number. The response callback
 * then parses doctors into a shared list and reports it with a has-next-page flag.
 */
package com.fentedor.mediclientcbd.mvp.model.impl;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.mvp.model.HomeStarModel;
import com.fentedor.mediclientcbd.mvp.view.HomeStarView;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeStarModelImpl implements HomeStarModel {

    private Activity mContext;
    /**
     * Holds the most recent successfully parsed page; failures leave it as it was.
     */
    private List<DoctorData> list = new ArrayList<>();

    public HomeStarModelImpl(Activity context){
        this.mContext = context;
    }
    @Override
    public void getStarDoc(int starStatus, String longitude, String latitude, String cityname, String district, String address,boolean isOnlyService, int refresh, final HomeStarView homeStarView) {
        StringBuilder starDoctorUrl = new StringBuilder();
        starDoctorUrl.append("https://m.clinic-app.example").append("/patient/recommendDoctors/");
        RequestParams starDoctorParams = new RequestParams();
        starDoctorParams.put("starStatus",starStatus);
        starDoctorParams.put("longitude",longitude);
        starDoctorParams.put("latitude",latitude);
        starDoctorParams.put("city",cityname);
        starDoctorParams.put("district",district);
        starDoctorParams.put("street",address);
        // The refresh argument is sent as the page number.
        starDoctorParams.put("page",refresh);
        HttpClientUtils.getInstance().httpPost(mContext, starDoctorUrl.toString(), starDoctorParams, isOnlyService, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean flag, String result, int errCode) {
                if (flag) {
                    list.clear();
                    // The list is emptied first, so the view gets only this page, not earlier
                    // pages appended.
                    list = JsonUtils.getDoctorList(list,result);
                    homeStarView.getStarDoc(list,JsonUtils.hasNextpage(result));
                }else {
                    // On failure the view still receives the list from the last success, or an
                    // empty one if none succeeded, and then the server's error message is toasted.
                    homeStarView.getStarDoc(list,JsonUtils.hasNextpage(result));
                    ToastUtil.showMessage(JsonUtils.getErrorMessage(result));
                }
            }
        });
    }
}
