/*
 * Drives the launch screen. start launches StartIntentService, shows any banner cached by
 * StartModel.getAdvertising, and then sends the member-info request. The banner path is
 * synchronous, so showData runs inside start and touches the view's widgets, which must already
 * exist.
 */
package com.fentedor.mediclientcbd.ui.start;

import android.content.Context;

import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.Parse.ParseStartImageBean;
import com.fentedor.mediclientcbd.utils.SPUtils;

public class StartPresenter implements StartContract.presenter {

    private Context mContext;
    private StartContract.view mView;
    private StartModel startModel;

    public StartPresenter(Context context, StartContract.view view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void start() {
        StartIntentService.start(mContext);
        checkLocal();
        startModel = new StartModel();
        startModel.getToken();
    }

    private void checkLocal() {
        // The empty default means nothing is cached, so the view keeps its default image. Data
        // that fails to parse or has no image is also skipped.
        String bannerJson = (String) SPUtils.readTempData(mContext, "start_data", "");
        if (!StringUtil.isBlank(bannerJson)) {
            ParseStartImageBean parseStartImageBean = JsonUtil.getObject(bannerJson, ParseStartImageBean.class);
            if (parseStartImageBean != null && parseStartImageBean.getImage() != null) {
                mView.showData(parseStartImageBean.getImage());
            }
        }
    }
}
