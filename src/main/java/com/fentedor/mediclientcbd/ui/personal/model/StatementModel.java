/*
 * Loads one page of consumption details and splits the parsed response into two listener calls.
 * The first is a summary record, and the second is that page's payment list with a flag saying
 * whether another page follows. Loading is shown before the request and hidden after it. Failures
 * only produce a toast.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseStatementBean;
import com.fentedor.mediclientcbd.bean.StatementBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.personal.contract.StatementContract;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

/**
 * Description:    消费明细类
 */
public class StatementModel {

    private StatementContract.StatementListener mListener;
    public StatementModel(StatementContract.StatementListener listener){
        mListener = listener;
    }

    public void getStatement(int indexPage) {
        RequestParams params = new RequestParams();
        // indexPage is sent unchanged as "page". The caller decides which page to ask for next.
        params.put("page", indexPage);
        HttpUtil.getInstance().httGet(Urls.CONSUMPTION_DETAILS, params, new ParseCallBack<ParseStatementBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseStatementBean parseStatementBean, ResponseCode responseCode, int id) {
                if (parseStatementBean != null) {
                    // Only the first costSum entry is used, cast to StatementBean. When costSum is
                    // null or empty the summary callback is skipped, but the list callback below
                    // still runs.
                    if(parseStatementBean.getCostSum()!=null&&parseStatementBean.getCostSum().size()>0) {
                        mListener.onGetStatement((StatementBean) parseStatementBean.getCostSum().get(0));
                    }
                    // Whether more pages exist is read from the raw response text through
                    // JsonUtils.hasNextpage, not from the parsed bean.
                    boolean isLoadMore = JsonUtils.hasNextpage(responseCode.getResponse());
                    // The payment list is passed as parsed, so it may be null or empty while
                    // isLoadMore is still computed.
                    mListener.onGetStatementList(parseStatementBean.getPaymentList(),isLoadMore);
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
        }, "StatementActivity", 73);
    }
}
