/*
 * Serves the signed doctor detail fragment with three HTTP requests: a GET for the signed doctor's
 * info, a GET for a doctor's team, and a POST for a chat order. Each success goes to the listener
 * given at construction, while each failure only shows the response code's message as a toast.
 * Only the chat order request brackets itself with showLoading and hideLoading on that listener.
 */
package com.fentedor.mediclientcbd.ui.doc_details.model;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.OrderDetailBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseChatOrderBean;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.doc_details.contract.SignDoctorDetailContract;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class SignDoctorDetailModel {

    private Context context;
    private SignDoctorDetailContract.onGetDocListener onGetDocListener;

    public SignDoctorDetailModel(SignDoctorDetailContract.onGetDocListener onGetDocListener, Context context) {
        this.onGetDocListener = onGetDocListener;
        this.context = context;
    }

    /**
     * Sends no parameters and parses the raw response with JsonUtils.getNewSignDocDetails into a
     * fresh NewDocData; nothing is reported when that returns null.
     */
    public void getSignDoc() {

        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.DOCTOR_INFO, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode code, int tag) {

                NewDocData bean = new NewDocData();
                bean = JsonUtils.getNewSignDocDetails(bean, s);
                if (bean != null) {
                    onGetDocListener.onGetSignDocSuccess(bean);
                }
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "sign_doctor_detail_fragment", 32);
    }

    /**
     * The doctor ID goes out as doctorId, and the typed callback forwards the ParseDoctorTeamBean
     * to the listener without any check.
     */
    public void getDoctorTeamList(String doctorId) {

        RequestParams params = new RequestParams();
        params.put("doctorId", doctorId);
        HttpUtil.getInstance().httGet(Urls.GET_DOCTOR_TETAILS_TEAM, params, new ParseCallBack<ParseDoctorTeamBean>() {
            @Override
            public void onSuccess(ParseDoctorTeamBean s, ResponseCode code, int tag) {

                onGetDocListener.onGetDoctorTeamList(s);
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "sign_doctor_detail_fragment", 8);
    }

    /**
     * Posts an empty parameter set; this request and getDoctorTeamList pass the same tag string
     * and number to httPost and httGet.
     */
    public void getChatOrderId() {

        RequestParams chatOrderParams = new RequestParams();
        HttpUtil.getInstance().httPost(Urls.GET_CHAT_ORDER_ID, chatOrderParams, new ParseCallBack<ParseChatOrderBean>() {
            @Override
            public void onBefore(int tag) {
                super.onBefore(tag);
                // Shows loading before the post; onAfter calls hideLoading to undo it.
                onGetDocListener.showLoading("");
            }

            @Override
            public void onSuccess(ParseChatOrderBean s, ResponseCode code, int tag) {
                // The bean and both lists are checked. Both lists must be non-null and non-empty,
                // since get(0) on an empty list throws.
                if (s != null && s.getDoctorList() != null && !s.getDoctorList().isEmpty()
                        && s.getOrderList() != null && !s.getOrderList().isEmpty()) {
                    // Only the first element of each list is used, cast to DoctorData and
                    // OrderDetailBean: for example, doctor list [A, B] and order list [X] yield
                    // A's member ID and X's abstract ID.
                    onGetDocListener.onGetChatOrderId(((DoctorData) s.getDoctorList().get(0)).getMemberId(),
                            ((OrderDetailBean) s.getOrderList().get(0)).getAbstractId());
                }
            }

            @Override
            public void onAfter(int tag) {
                super.onAfter(tag);
                onGetDocListener.hideLoading();
            }

            @Override
            public void onFailure(ResponseCode code, int tag) {
                ToastUtil.showMessage(code.getMsg());
            }
        }, "sign_doctor_detail_fragment", 8);
    }
}
