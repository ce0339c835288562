/*
 * Loads one wallet currency's detail and its paged income entries, both selected by a type string
 * from the caller. Each method sends a GET through the HttpUtil singleton under the model's tag.
 * Each one shows the loading indicator in onBefore, hides it in onAfter and passes results to
 * mCallback.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletLHPData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletLHPContract;

import java.util.List;

public class WalletLHPModel {
    private String tag;
    private WalletLHPContract.callback mCallback;

    public WalletLHPModel(String tag, WalletLHPContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }


    // 钱包货币详情
    public void loadWalletLHP(String type){
        RequestParams params = new RequestParams();
        // type selects which currency's detail is fetched; it is sent unchanged.
        params.put("type",type);
        HttpUtil.getInstance().httGet("/wallet/currency/detail/",params,
                new ParseCallback<WalletLHPData>(){
                    @Override
                    public void onBefore(int requestCode) {
                        super.onBefore(requestCode);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestCode) {
                        super.onAfter(requestCode);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(WalletLHPData data, ResponseCode responseCode, int requestCode) {
                        // Forwarded without a null check, so the view must handle an empty result.
                        mCallback.onGetWalletLHP(data);
                    }
                },tag);
    }

    // 收入明细
    public void getLHPList(int page, String type){
        RequestParams params = new RequestParams();
        params.put("page",page);
        params.put("type",type);
        // Same endpoint as the wallet home income list, but filtered by type instead of date; page
        // tracking stays with the caller.
        HttpUtil.getInstance().httGet("/income/pay/detail/",params,
                new ParseCallback<String>(){
                    @Override
                    public void onBefore(int requestCode) {
                        super.onBefore(requestCode);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestCode) {
                        super.onAfter(requestCode);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(String data, ResponseCode responseCode, int requestCode) {
                        // No response or an empty body returns without calling onGetLHPList, so
                        // the view's list is left as it was.
                        if(responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr()))
                            return;

                        List<IncomeData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), IncomeData.class);
                        // hasNext falls back to false when no pager bean came back, so the view
                        // treats the result as the final page.
                        boolean hasNext = responseCode.getPagerBean() != null && responseCode.getPagerBean().isHasNext();
                        mCallback.onGetLHPList(list, hasNext);
                    }
                },tag);
    }
}
