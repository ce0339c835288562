/*
 * Fetches the list of care groups with a GET and saves one chosen care id with a POST, reporting
 * each result to the listener given to the constructor. Both requests use the same callback
 * sequence: onBefore shows a loading message, onSuccess or onFailure handles the outcome, and
 * onAfter hides the loading again. Failures are only shown as a toast with the server message, and
 * the listener gets no failure callback.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseCareGroupBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectCareContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

/**
 * Description:    选取关注类
 */
public class SelectCareModel {

    /**
     * Every loading, list and success notification from this class goes to this listener. It is
     * set only in the constructor and never checked for null.
     */
    private SelectCareContract.SelectCareListener mListener;

    public SelectCareModel(SelectCareContract.SelectCareListener listener) {
        mListener = listener;
    }

    public void getCareGroupList() {
        RequestParams params = new RequestParams();
        // The tag string and the number 40 after the callback are passed to HttpUtil along with
        // the request. The save request below uses the same tag with 41.
        HttpUtil.getInstance().httGet(Urls.CARE_GROUP, params, new ParseCallBack<ParseCareGroupBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseCareGroupBean parseCareGroupBean, ResponseCode responseCode, int id) {
                // A null parsed bean is dropped without notice. The listener gets no list, and
                // only the loading indicator is hidden in onAfter.
                if (parseCareGroupBean != null) {
                    mListener.onGetCareGroupList(parseCareGroupBean.getData());
                }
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
        }, "selectcareactivity", 40);
    }

    /**
     * careId goes to the personal-data edit endpoint as the "concern" parameter, exactly as given.
     * No blank check is done here.
     */
    public void saveCareGroup(String careId) {
        RequestParams params = new RequestParams();
        params.put("concern", careId);

        HttpUtil.getInstance().httPost(Urls.EDIT_PERSONAL_DATA, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在保存");
            }

            @Override
            public void onSuccess(String data, ResponseCode responseCode, int id) {
                // The response body is ignored, so any success response counts as a saved care
                // group.
                mListener.onGetSuccess();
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
        }, "selectcareactivity", 41);
    }
}
