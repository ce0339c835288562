/*
 * Loads one page of the order list for a status filter. It passes the orders, a next-page flag and
 * a tab badge flag to the listener given at construction, and shows a loading indicator around the
 * request.
 */
package com.fentedor.mediclientcbd.ui.neworder.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseOrderListBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.neworder.contract.MyOrderContract;
import com.fentedor.mediclientcbd.utils.JsonUtils;

public class MyOrderModel {


    private MyOrderContract.onGetMyOrderListener mOrderListener;

    public MyOrderModel(MyOrderContract.onGetMyOrderListener listener){
        mOrderListener = listener;
    }


    /**
     * pageIndex and orderType are sent unchanged as page and status. The model keeps no paging
     * state, so the caller supplies each page number.
     */
    public void getMyOrderList(final String orderType, int pageIndex){
        RequestParams params = new RequestParams();
        params.put("page" , pageIndex);
        params.put("status" , orderType);
        HttpUtil.getInstance().httGet(Urls.NEW_ORDER_LIST, params, new ParseCallBack<ParseOrderListBean>() {
            @Override
            public void onSuccess(ParseOrderListBean parseOrderListBean, ResponseCode response, int id) {
                if(parseOrderListBean!=null){
                    // hasNextPage is read from the raw response, not from the parsed bean. The
                    // badge flag is delivered before the list.
                    boolean hasNextPage = JsonUtils.hasNextpage(response.getResponse());
                    mOrderListener.onGetTabRedVisible(parseOrderListBean.isPreCount());
                    mOrderListener.onGetOrderList(parseOrderListBean.getOrderList(), hasNextPage);
                }else {
                    // When the parse result is null, the listener gets a null list with
                    // hasNextPage false, and the badge is not updated.
                    mOrderListener.onGetOrderList(null, false);
                }
            }

            @Override
            public void onFailure(ResponseCode response, int id) {

            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mOrderListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mOrderListener.hideLoading();
            }

        }, "orderListActivity", 49);
    }
}
