/*
 * Requests one page of the list over HTTP and forwards the parsed items, with a has-more flag, to
 * the callback. The callback is told to show loading before the request and to hide it after, so
 * the presenter decides which indicator to use.
 */
package com.fentedor.mediclientcbd.ui.extension.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.extension.MakingMoneyData;
import com.fentedor.mediclientcbd.ui.extension.contract.MoneyMakingAssistantContract;

import java.util.List;

public class MoneyMakingAssistantModel {
    /**
     * Handed to httGet with every request, alongside the parse callback.
     */
    private String tag;
    private MoneyMakingAssistantContract.callback mCallback;

    public MoneyMakingAssistantModel(String tag, MoneyMakingAssistantContract.callback callback) {
        this.tag = tag;
        this.mCallback = callback;
    }

    public void loadMoneyMaking(int indexPage){
        RequestParams params = new RequestParams();
        // Page numbers start at 1, and the presenter supplies the number.
        params.put("page", indexPage);
        HttpUtil.getInstance().httGet("/activity/list/", params,
                new ParseCallback<String>(){
                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mCallback.hideLoading();
                    }

                    @Override
                    public void onBefore(int id) {
                        super.onBefore(id);
                        mCallback.showLoading("");
                    }

                    @Override
                    public void onSuccess(String result, ResponseCode responseCode, int isCache) {
                        // A missing response or an empty body returns without calling
                        // onGetMoneyMakingList, so the presenter keeps its list and page number
                        // unchanged.
                        if (responseCode == null || StringUtil.isEmpty(responseCode.getResponseStr())) {
                            return;
                        }
                        List<MakingMoneyData> moneyMaking = JsonUtil.parseArrList(
                                responseCode.getResponseStr(), MakingMoneyData.class);

                        // Without pager information the result counts as the last page, which
                        // stops further load-more.
                        boolean hasMore = false;
                        if (responseCode.getPagerBean() != null) {
                            hasMore = responseCode.getPagerBean().isHasNext();
                        }

                        mCallback.onGetMoneyMakingList(moneyMaking, hasMore);
                    }
                }, tag);
    }
}
