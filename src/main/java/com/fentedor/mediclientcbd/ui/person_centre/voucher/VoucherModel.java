/*
 * Fetches the coupon list with a GET request carrying type and abstractId, and reports each stage
 * to the listener. Loading is shown before the request and hidden in onAfter. A successful
 * response is parsed into VoucherLinkBean and passed on. A failure only shows a toast.
 */
package com.fentedor.mediclientcbd.ui.person_centre.voucher;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.VoucherLinkBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class VoucherModel {

    private VoucherContract.onGetVoucherListener mListener;

    /**
     * The listener is used without a null check in every callback, so it has to be non-null.
     */
    public VoucherModel(VoucherContract.onGetVoucherListener listener) {
        this.mListener = listener;
    }

    public void getVoucherList(String type, String abstractId) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("abstractId", abstractId);
        HttpUtil.getInstance().httGet(Urls.VOUCHERS_LIST, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int requstCode) {
                super.onBefore(requstCode);
                mListener.showLoading("");
            }

            @Override
            public void onSuccess(String result, ResponseCode responseCode, int requstCode) {
                // Parses the raw response text held by responseCode rather than the result
                // argument. If parsing yields null, no callback fires, so the view gets neither a
                // list nor an empty state.
                VoucherLinkBean tempBean = JsonUtil.parseObject(responseCode.getResponseStr(), VoucherLinkBean.class);
                if (tempBean != null) {
                    mListener.onGetVoucherSuccess(tempBean);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requstCode) {
                // The listener is not told about the failure; only the loading indicator is
                // cleared, in onAfter.
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int requstCode) {
                super.onAfter(requstCode);
                mListener.hideLoading();
            }
        }, "my_voucher_activity", 35);
    }

}
