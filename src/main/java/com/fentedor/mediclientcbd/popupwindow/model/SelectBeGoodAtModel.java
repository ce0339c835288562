/*
 * Loads a two-level list by HTTP POST, parent entries with a fixed type of 0 and child entries for
 * a given id, and passes each parsed list to the listener set at construction. Both requests parse
 * the body as ParseAreaBean; a null bean reaches no listener, while a failure shows the server's
 * message as a toast instead of calling the listener.
 */
package com.fentedor.mediclientcbd.popupwindow.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseAreaBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.popupwindow.contract.SelectBeGoodAtContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class SelectBeGoodAtModel {

    private SelectBeGoodAtContract.SelectBeGoodAtListener mListener;

    public SelectBeGoodAtModel(SelectBeGoodAtContract.SelectBeGoodAtListener listener) {
        this.mListener = listener;
    }

    public void getParentList() {
        RequestParams params = new RequestParams();
        // The parent request always sends type 0 and no id; the child request below sends only the
        // id.
        params.put("type", 0);
        HttpUtil.getInstance().httPost(Urls.GOOD_FIRST, params, new ParseCallBack<ParseAreaBean>() {
            @Override
            public void onSuccess(ParseAreaBean parseAreaBean, ResponseCode responseCode, int requestCode) {
                if (null != parseAreaBean) {
                    mListener.onGetParentList(parseAreaBean.getList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                // The listener is not told of the failure, so the window keeps whatever it last
                // showed.
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "selectbegoodatwindow", 42);
    }

    public void getSubList(String id) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        HttpUtil.getInstance().httPost(Urls.GOOD_SECOND, params, new ParseCallBack<ParseAreaBean>() {
            @Override
            public void onSuccess(ParseAreaBean parseAreaBean, ResponseCode responseCode, int requestCode) {
                if (null != parseAreaBean) {
                    mListener.onGetSubList(parseAreaBean.getList());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int requestCode) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "selectbegoodatwindow", 43);
    }
}
