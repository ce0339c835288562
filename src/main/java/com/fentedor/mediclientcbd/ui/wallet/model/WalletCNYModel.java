/*
 * Serves a currency wallet screen with two GETs through HttpUtil. loadWalletCNY fetches the wallet
 * detail as WalletLHPData, and getCNYList fetches one page of IncomeData records together with
 * whether another page exists. Both send the caller's id under the key type. Both show the loading
 * indicator from onBefore and hide it from onAfter, so a page load also shows it.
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
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletCNYContract;

import java.util.List;

public class WalletCNYModel {

    private String tag;
    private WalletCNYContract.callback mCallback;

    public WalletCNYModel(String tag, WalletCNYContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }


    /**
     * 获取币种钱包详情
     * */
    public void loadWalletCNY(String id){
        RequestParams params =  new RequestParams();
        // The id argument goes out under the key type, not id.
        params.put("type", id);
        HttpUtil.getInstance().httGet(
                "/wallet/currency/detail/",
                params,
                new ParseCallback<WalletLHPData>(){

                    @Override
                    public void onBefore(int requestId) {
                        super.onBefore(requestId);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestId) {
                        super.onAfter(requestId);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(WalletLHPData result, ResponseCode responseCode, int requestId) {
                        // The typed result is passed on unchanged.
                        mCallback.onGetWalletCNY(result);
                    }
                },tag);
    }


    /**
     * 获取人民币列表
     * */
    public void getCNYList(int page, String id){
        RequestParams params =  new RequestParams();
        // page is sent as given; this class keeps no page counter, so the caller tracks which page
        // comes next.
        params.put("page", page);
        params.put("type", id);
        HttpUtil.getInstance().httGet(
                "/income/pay/detail/",
                params,
                new ParseCallback<String>(){

                    @Override
                    public void onBefore(int requestId) {
                        super.onBefore(requestId);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onAfter(int requestId) {
                        super.onAfter(requestId);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onSuccess(String result, ResponseCode responseCode, int requestId) {
                            // A missing ResponseCode or an empty body ends the call, so
                            // onGetCNYList is not called and the caller's paging state stays as it
                            // was.
                            if (responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())){
                                return;
                            }
                            // Records are parsed from the raw response string, not from the String
                            // result.
                            List<IncomeData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), IncomeData.class);
                            // With no pager bean, hasMore is false. With one, hasMore is its
                            // isHasNext; for example, a page-1 reply whose pager says hasNext true
                            // gives hasMore true.
                            boolean hasMore = responseCode.getPagerBean() == null ? false : responseCode.getPagerBean().isHasNext();
                            // The list and the flag go out together, so the caller can append the
                            // page and decide whether to request page + 1.
                            mCallback.onGetCNYList(list, hasMore);

                    }
                },tag);
    }


}
