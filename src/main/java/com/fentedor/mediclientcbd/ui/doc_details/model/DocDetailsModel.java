/*
 * Issues the doctor details screen's four HTTP GET requests: one doctor's details, that doctor's
 * team, a paged team list, and the signed doctor's info. Each success is reported to the listener
 * given at construction. Only getDocData wraps its request in showLoading and hideLoading calls on
 * that listener. Every failure shows the response code's message as a toast and makes no listener
 * call. The requests share no state, so this class places no limit on their order or overlap.
 */
package com.fentedor.mediclientcbd.ui.doc_details.model;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDocTeamBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.doc_details.contract.DocDetailsContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class DocDetailsModel {

    private Context context;
    private DocDetailsContract.onGetDocListener getDocListener;

    public DocDetailsModel(DocDetailsContract.onGetDocListener getDocListener, Context context) {
        this.getDocListener = getDocListener;
        this.context = context;
    }

    /**
     * Sends doctorId and parses the response string through JsonUtils.getDoctorDetails; the
     * success callback fires only when that returns a non-null DoctorData.
     */
    public void getDocData(String doctorId) {

        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        HttpUtil.getInstance().httGet(Urls.DOCTOR_DETAILS, params, new ParseCallBack<String>() {

            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                getDocListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode code, int tag) {

                DoctorData bean = new DoctorData();
                bean = JsonUtils.getDoctorDetails(bean, s);
                if (bean != null) {
                   getDocListener.onGetDocDetailsSuccess(bean);
                }
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
               getDocListener.hideLoading();
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "doc_details_activity", 31);
    }

    /**
     * Same request as CommonDoctorDetailModel.getDoctorTeamList, but tagged for this activity; the
     * typed callback forwards the parsed team bean as it is.
     */
    public void getDoctorTeamList(String doctorId) {

        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        HttpUtil.getInstance().httGet(Urls.GET_DOCTOR_TETAILS_TEAM, params, new ParseCallBack<ParseDoctorTeamBean>() {
            @Override
            public void onSuccess(ParseDoctorTeamBean s, ResponseCode code, int tag) {

                getDocListener.onGetDoctorTeamList(s);
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "doc_details_activity", 8);
    }

    /**
     * Sends the doctor ID under the key docId, not doctorId, together with page.
     */
    public void getDocTeam(String docId, int pageCount) {

        RequestParams params = new RequestParams();
        params.put("docId", docId);
        params.put("page", pageCount);
        HttpUtil.getInstance().httGet(Urls.DOC_TEAM, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode code, int tag) {

                // The response is read twice: its data part is serialised back to a string and
                // parsed into ParseDocTeamBean, while hasnextpage is read from the top-level
                // object.
                String json = JsonUtil.jsonData(s).toString();
                boolean hasnextpage = JsonUtil.stringToJson(s).get("hasnextpage").getAsBoolean();
                ParseDocTeamBean parseBean = (ParseDocTeamBean) JsonUtil.parseObject(json, ParseDocTeamBean.class);
                // An absent list produces no callback at all.
                if (parseBean.getList() != null) {
                    getDocListener.getDocTeamSuccess(parseBean.getList(), hasnextpage);
                }
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "doc_details_activity", 33);

    }

    /**
     * Sends an empty parameter set and ignores a null result from JsonUtils.getNewSignDocDetails.
     */
    public void getSignDoc() {

        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.DOCTOR_INFO, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode code, int tag) {

                NewDocData bean = new NewDocData();
                bean = JsonUtils.getNewSignDocDetails(bean, s);
                if (bean != null) {
                    getDocListener.onGetSignDocSuccess(bean);
                }
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "doc_details_activity", 32);
    }
}
