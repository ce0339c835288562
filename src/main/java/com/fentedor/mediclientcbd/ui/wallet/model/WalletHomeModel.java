/*
 * Backs the wallet home screen's four server calls: account existence, wallet details, a paged
 * income list and a withdrawal request. Each public method builds RequestParams and sends it
 * through the HttpUtil singleton under the model's tag. It answers through the shared mCallback,
 * whose showLoading runs in onBefore and hideLoading in onAfter, giving the view one show and hide
 * pair per request. The methods return nothing, so results reach the view only through the
 * contract callbacks. The model keeps no state between calls, so paging and filters are the
 * caller's job.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.wallet.IncomeData;
import com.fentedor.mediclientcbd.data.wallet.WalletInfoData;
import com.fentedor.mediclientcbd.data.wallet.WalletWithdrawalData;
import com.fentedor.mediclientcbd.ui.wallet.contract.WalletHomeContract;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletHomeModel {
    /**
     * Passed as the last argument of every request this model sends, so all of this screen's
     * requests share one tag.
     */
    private String tag;
    /**
     * Receives both the loading state and the results; it is never null-checked, so a null
     * callback would throw as soon as onBefore runs.
     */
    private WalletHomeContract.callback mCallback;

    public WalletHomeModel(String tag, WalletHomeContract.callback mCallback) {
        this.tag = tag;
        this.mCallback = mCallback;
    }

    // 是否开户过
    public void existAccount(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/bank/exist/account/",params,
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
                        // A missing response or an empty body returns here without calling
                        // existAccount, so the view gets no answer at all for this request, not
                        // even false.
                        if(responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr()))
                            return;

                        boolean isExist = false;
                        try {
                            // optBoolean gives false when the key is absent or not a boolean, e.g.
                            // {"existAccount":true} yields true while {} yields false.
                            isExist = new JSONObject(responseCode.getResponseStr()).optBoolean("existAccount");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }finally {
                            // Runs even after a JSONException, so malformed JSON is reported to
                            // the view as false instead of leaving it waiting.
                            mCallback.existAccount(isExist);
                        }
                    }
                },tag);
    }

    // 我的钱包详情
    public void loadWalletInfo(){
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet("/my/wallet/",params,
                new ParseCallback<WalletInfoData>(){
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
                    public void onSuccess(WalletInfoData data, ResponseCode responseCode, int requestCode) {
                        // The parsed WalletInfoData is forwarded as is, with no null check here,
                        // so the view must cope with whatever ParseCallback delivers.
                        mCallback.onGetWalletInfo(data);
                    }
                },tag);
    }

    // 收入明细
    public void getIncomeList(int page, String date){
        RequestParams params = new RequestParams();
        // Page number and date filter both come from the caller; this model keeps no paging state,
        // so the view must track and advance the page itself.
        params.put("page",page);
        params.put("date",date);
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
                        if(responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr()))
                            return;

                        // The list is parsed from the raw response string, since data is typed as
                        // String here and carries no IncomeData.
                        List<IncomeData> list = JsonUtil.parseArrList(responseCode.getResponseStr(), IncomeData.class);
                        // hasNext is false whenever the pager bean is absent, e.g. a response
                        // without paging info is treated as the last page.
                        boolean hasNext = responseCode.getPagerBean() != null && responseCode.getPagerBean().isHasNext();
                        mCallback.onGetIncomeList(list, hasNext);
                    }
                },tag);
    }

    // 提现申请
    public void withdrawal(){
        RequestParams params = new RequestParams();
        // Sent with empty params, so the request carries no amount or account from the client; the
        // reply is delivered as WalletWithdrawalData.
        HttpUtil.getInstance().httPost("/prep/put/forward/"  ,params,
                new ParseCallback<WalletWithdrawalData>(){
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
                    public void onSuccess(WalletWithdrawalData data, ResponseCode responseCode, int requestCode) {
                        mCallback.onGetWalletWithdraw(data);
                    }
                },tag);
    }
}
