/*
 * Loads and saves the user's cares for MyCareContarct. getMyCareList fetches CareBean items, and
 * saveCare posts cares already encoded as one string. Both show a loading message, toast the
 * server message on failure and hide the loading at the end. Both report through the
 * onGetMyCareListener given to the constructor.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseCareBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.personal.contract.MyCareContarct;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class MyCareModel {

    private MyCareContarct.onGetMyCareListener myCareListener;

    public MyCareModel(MyCareContarct.onGetMyCareListener listener){
        this.myCareListener = listener;

    }

    public void getMyCareList(){
        RequestParams params = new RequestParams();
        // Sends layer as the number 2 on every fetch; the method has no parameter to change it.
        params.put("layer", 2);

        HttpUtil.getInstance().httGet(Urls.GOOD_FIRST, params, new ParseCallBack<ParseCareBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                myCareListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseCareBean parseCareBean, ResponseCode responseCode, int id) {
                // A null parse result skips the callback. Otherwise the whole list from getList
                // goes to onGetMyCareList unfiltered.
                if(parseCareBean!=null){
                    myCareListener.onGetMyCareList(parseCareBean.getList());

                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                myCareListener.hideLoading();
            }
        }, "MyCareActivity", 79);

    }

    /**
     * Takes the cares already turned into one string and posts it as concern to
     * Urls.EDIT_PERSONAL_DATA. The contract's presenter receives a List<CareBean>, so building
     * that string is left to the caller.
     */
    public void saveCare(String str){
        RequestParams params = new RequestParams();
        params.put("concern", str);

        HttpUtil.getInstance().httPost(Urls.EDIT_PERSONAL_DATA, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                myCareListener.showLoading("正在保存");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // Reaching onSuccess counts as saved; the response body is unused.
                myCareListener.onGetSaveCare();

            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                myCareListener.hideLoading();
            }
        }, "MyCareActivity", 80);

    }

}
