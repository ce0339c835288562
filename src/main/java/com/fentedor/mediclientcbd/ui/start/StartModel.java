/*
 * Holds two network requests for the launch screen, both sent as HttpUtil GETs under the tag
 * "start_activity". getAdvertising asks for type 1 and stores the raw response text under
 * "start_data", which StartPresenter reads on a later start. getToken fetches member information.
 * Failures in either request are ignored.
 */
package com.fentedor.mediclientcbd.ui.start;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.app.ClientApp;
import com.fentedor.mediclientcbd.bean.Parse.ParseStartImageBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.SPUtils;

/**
 * 获取启动页的广告图片
 */
public class StartModel {

    public StartModel() {
    }

    public void getAdvertising() {
        RequestParams params = new RequestParams();
        params.put("type", 1);
        HttpUtil.getInstance().httGet(Urls.GET_START_IMAGE, params, new ParseCallBack<ParseStartImageBean>() {
            @Override
            public void onSuccess(ParseStartImageBean parseStartImageBean, ResponseCode responseCode, int i) {
                if (parseStartImageBean != null) {
                    // The raw response string is stored rather than the parsed bean, so checkLocal
                    // parses it again with JsonUtil. A null parse leaves the previously stored
                    // value in place.
                    SPUtils.saveTempData(ClientApp.getApp(), "start_data", responseCode.getResponseStr());
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {
            }
        }, "start_activity", 0x58);

    }

    /**
     * 启动时请求会员信息接口，返回内容输出到日志
     */
    public void getToken() {
        RequestParams params = new RequestParams();
        HttpUtil.getInstance().httGet(Urls.MEMBER_H5MEMBERINFO, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int requestName) {
                if (s != null) {
                    MaxLog.json(s);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int i) {

            }
        }, "start_activity", 0x58);
    }
}
