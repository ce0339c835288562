/*
 * Requests the list of article categories with no parameters and passes the parsed categories to
 * the listener. Loading is shown before the request and hidden afterwards. A null parse result or
 * a failure produces no category callback, so no tabs are built.
 */
package com.fentedor.mediclientcbd.ui.information.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseInformationTabBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.information.contract.InformationContract;

public class InformationModel {
    private InformationContract.InformationListener mListener;

    public InformationModel(InformationContract.InformationListener mListener) {
        // The listener is the presenter, which forwards the loading calls to the view and builds
        // tabs from the categories.
        this.mListener = mListener;
    }

    public void getInformationTabList() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.HEALTH_INFO_CATEGORY, params, new ParseCallBack<ParseInformationTabBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(ParseInformationTabBean bean, ResponseCode responseCode, int id) {
                if (bean != null) {
                    mListener.onShowInformationTabList(bean.getEssayCategory());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, "information_fragment", 21);
    }
}
