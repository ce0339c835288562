/*
 * Fetches the live appointments of one type and hands them to the list screen. The type string
 * passes through unchanged as the "type" query parameter. The response text is parsed as a JSON
 * array of BookListBean.
 */
package com.zallalio.live.mvp.presenter;

import android.content.Context;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.live.mvp.contract.BookingListContract;
import com.zallalio.live.ui.bean.BookListBean;

import java.util.List;

public class BookingListPresenter extends BasePresenter<BookingListContract.View> implements BookingListContract.BookingListPresenter {
    public BookingListPresenter(Context context) {
        super(context);
    }

    @Override
    public void getLiveAppointmentList(String type) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", type);
        HttpUtil.getInstance().httGet("/live/appointment/list/", requestParams, new ParseCallback() {
            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int code) {
                List<BookListBean> bookListBeans = JsonUtil.parseArrList(responseCode.getResponseStr(), BookListBean.class);
                getView().showLiveAppointmentList(bookListBeans);
            }

            @Override
            public void onBefore(int code) {
                super.onBefore(code);

            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {
                super.onFailure(responseCode, code);

            }
        }, "BookingListPresenter");

    }
}
