/*
 * Reads and deletes a single live appointment for the booking detail screen. Both requests follow
 * the same pattern. onBefore shows a loading message, success calls the matching view method, and
 * failure hides the loader once the base callback has done its own handling. Reads use GET with
 * the id as a query parameter. Deletes post a JSON body built from a BookListBean that has only
 * its id set.
 */
package com.zallalio.live.mvp.presenter;

import android.content.Context;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.live.mvp.contract.BookingListDetailContract;
import com.zallalio.live.ui.bean.BookListBean;

public class BookingListDeatilPresenter extends BasePresenter<BookingListDetailContract.View> implements BookingListDetailContract.Presenter {
    public BookingListDeatilPresenter(Context context) {
        super(context);
    }

    @Override
    public void delectBookList(String id) {
        RequestParams requestParams = new RequestParams();
        BookListBean bookListBean = new BookListBean();
        bookListBean.setId(id);
        HttpUtil.getInstance().httPostJson("/live/appointment/delete/", requestParams, JsonUtil.toJsonString(bookListBean), new ParseCallback() {
            @Override
            public void onSuccess(Object object, ResponseCode responseCode, int code) {
                getView().showDeleteLiveSuccess();
            }

            @Override
            public void onBefore(int code) {
                super.onBefore(code);
                getView().showLoading("\u6b63\u5728\u5220\u9664...");
            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {
                super.onFailure(responseCode, code);

                getView().hideLoading();
            }
        }, "BookingListDeatilPresenter");
    }

    @Override
    public void getBookingListDeatil(String meetingId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", meetingId);
        HttpUtil.getInstance().httGet("/live/appointment/detail/", requestParams, new ParseCallback() {
            @Override
            public void onSuccess(Object object, ResponseCode responseCode, int code) {
                getView().hideLoading();
                BookListBean bookListBean = JsonUtil.getObject(responseCode.getResponseStr(), BookListBean.class);
                getView().showBookingListDeatil(bookListBean);
            }

            @Override
            public void onBefore(int code) {
                super.onBefore(code);
                getView().showLoading("\u6b63\u5728\u83b7\u53d6\u8be6\u60c5...");
            }

            @Override
            public void onFailure(ResponseCode responseCode, int code) {
                super.onFailure(responseCode, code);
                getView().hideLoading();
            }
        }, "BookingListDeatilPresenter");
    }

}
