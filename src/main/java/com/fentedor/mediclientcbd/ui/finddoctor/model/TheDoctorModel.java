/*
 * Loads details of the current user's signed doctor with a parameterless GET, converts the raw
 * response into a NewDocData through JsonUtils.getNewSignDocDetails, and passes it to the listener
 * given at construction. Loading is shown before the request and hidden afterwards, while failures
 * only show the server message as a toast.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.TheDoctorContract;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class TheDoctorModel {
    /**
     * Package-visible rather than private; set once in the constructor.
     */
    TheDoctorContract.onGetSignDocListener onGetSignDocListener;

    public TheDoctorModel(TheDoctorContract.onGetSignDocListener onGetSignDocListener) {
        this.onGetSignDocListener = onGetSignDocListener;
    }

    public void getSignDoc() {
        // The request carries no parameters, so whatever the server returns depends on the session
        // alone.
        RequestParams requestParams = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.DOCTOR_INFO, requestParams, new ParseCallBack<String>() {

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                onGetSignDocListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(String string, ResponseCode responseCode, int i) {
                NewDocData newDocData = new NewDocData();
                // The parser's return value replaces the fresh instance, and the null check below
                // applies to that returned value.
                newDocData = JsonUtils.getNewSignDocDetails(newDocData, string);
                if (newDocData != null) {
                    onGetSignDocListener.onGetSignDocSuccess(newDocData);
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                onGetSignDocListener.hideLoading();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "the_doctor_fragment", 32);
    }
}
