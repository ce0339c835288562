/*
 * Fetches and saves basic personal information through HttpUtil and turns each request's lifecycle
 * into calls on BaseInformationListener. Each request shows a loading message in onBefore and
 * hides it in onAfter. Results go to onGetPersonalInfo or onGetSaveSuccess. The listener given to
 * the constructor is the only state and every callback uses it, so it must not be null.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParsePersonalnfoBean;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.personal.contract.BaseInformationContarct;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class BaseInformationModel {

    private BaseInformationContarct.BaseInformationListener mListener;

    public BaseInformationModel(BaseInformationContarct.BaseInformationListener listener){
        this.mListener = listener;

    }

    /**
     * Loads the stored info with a GET to Urls.WATCH_PERSONAL_DATA that has no parameters. The
     * parsed member list is handed on whole, so the listener chooses which entry to use.
     */
    public void getPersonalInfo(){
        RequestParams params = new RequestParams();

        HttpUtil.getInstance().httGet(Urls.WATCH_PERSONAL_DATA, params, new ParseCallBack<ParsePersonalnfoBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParsePersonalnfoBean parsePersonalnfoBean, ResponseCode responseCode, int id) {
                // A null parse result skips the callback, so the listener gets nothing from this
                // request.
                if(parsePersonalnfoBean != null){
                    mListener.onGetPersonalInfo(parsePersonalnfoBean.getMember());
                }
            }

            // A failed fetch shows no message to the user.
            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        },"baseinformation_activity",22);

    }


    /**
     * Posts the whole basic-information form to Urls.BASE_INFO: name, gender, birthday, the five
     * area ids from province down to community, and the free-text address. Every field is put as
     * the bean returns it, even when empty, unlike SelectAddressModel.saveAddress, which leaves
     * out a blank community or address.
     */
    public void saveAddress(PersonalInfoBean infoBean){
        RequestParams params = new RequestParams();
        params.put("realname", infoBean.getRealname());
        params.put("gender", infoBean.getGender());
        params.put("birthday",infoBean.getBirthday());
        params.put("provinceId",infoBean.getProvinceId());
        params.put("cityId",infoBean.getCityId());
        params.put("districtId",infoBean.getDistrictId());
        params.put("townId",infoBean.getTownId());
        params.put("communityId",infoBean.getCommunityId());
        params.put("address",infoBean.getAddress());
        HttpUtil.getInstance().httPost(Urls.BASE_INFO, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在保存");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {

                // The String body is not inspected; reaching onSuccess alone counts as saved.
                mListener.onGetSaveSuccess();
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
        },"select_address_activity",28);


    }

}
