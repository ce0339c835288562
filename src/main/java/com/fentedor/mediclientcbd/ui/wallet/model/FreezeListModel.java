/*
 * Loads the wallet freeze list with one GET through HttpUtil and hands the parsed FreezeData list
 * to the contract callback. The loading indicator is shown from onBefore and hidden from onAfter.
 * The typed String result is ignored, and the list comes from the raw response string.
 */
package com.fentedor.mediclientcbd.ui.wallet.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.FreezeData;
import com.fentedor.mediclientcbd.ui.wallet.contract.FreezeListContract;

import java.util.List;

public class FreezeListModel {

    private FreezeListContract.callback mCallback;
    private String tag;

    public FreezeListModel(String tag, FreezeListContract.callback mCallback){
        this.tag = tag;
        this.mCallback = mCallback;
    }

    /**
     * 获取冻结列表
     * */
    public void loadFreezeList() {
        // No paging or filter parameters are sent.
        RequestParams params =  new RequestParams();
        HttpUtil.getInstance().httGet(
                "/wallet/freeze/list/",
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

                        // With an empty body, onGetFreezeList is not called at all, so the
                        // listener never receives an empty list from this path.
                        if (!StringUtil.isEmpty(responseCode.getResponseStr())){
                            // parseArrList turns the JSON array text into FreezeData items.
                            List<FreezeData>  list = JsonUtil.parseArrList(responseCode.getResponseStr(), FreezeData.class);
                            mCallback.onGetFreezeList(list);
                        }
                    }
                },tag);
    }




}
