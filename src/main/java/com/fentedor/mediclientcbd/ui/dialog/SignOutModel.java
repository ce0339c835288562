/*
 * Posts the logout request and tells its listener when the server reports success; failures are
 * not passed on.
 */
package com.fentedor.mediclientcbd.ui.dialog;

import android.content.Context;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;

/*
 * 调用logout接口
 */
public class SignOutModel {

    private Context mContext;
    private String tag;
    private SignOutContract.Listener mListener;

    public SignOutModel(Context context, SignOutContract.Listener listener) {
        this.mContext = context;
        this.mListener = listener;
        // The request tag is the context's simple class name, e.g. "SignOutActivityDialog" when
        // that activity is the context.
        this.tag = mContext.getClass().getSimpleName();
    }

    public void logoutLogin() {
        // No parameters are added to the request.
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httPost(Urls.LOGOUT_LOGIN, params, new ParseCallBack() {
            @Override
            public void onSuccess(Object data, ResponseCode responseCode, int reqType) {
                mListener.onGetLogoutLogin();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int reqType) {

            }
        }, tag);
    }
}
