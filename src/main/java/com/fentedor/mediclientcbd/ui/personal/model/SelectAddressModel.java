/*
 * Loads and saves the member's address for the address-selection screen and reports through
 * SelectAddressListener. getPersonalAddress fetches the full personal-info list. saveAddress posts
 * only the area ids and the address, so no other profile fields are sent. Both show a loading
 * message before the request and hide it afterwards.
 */
package com.fentedor.mediclientcbd.ui.personal.model;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.Parse.ParsePersonalnfoBean;
import com.fentedor.mediclientcbd.bean.PersonalInfoBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectAddressContract;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class SelectAddressModel {

    private SelectAddressContract.SelectAddressListener mListener;

    public SelectAddressModel(SelectAddressContract.SelectAddressListener listener){
        this.mListener = listener;

    }

    public void getPersonalAddress(){
        RequestParams params = new RequestParams();

        HttpUtil.getInstance().httGet(Urls.WATCH_PERSONAL_DATA, params, new ParseCallBack<ParsePersonalnfoBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParsePersonalnfoBean parsePersonalnfoBean, ResponseCode responseCode, int id) {
                // The whole member list goes to onGetPersonalAddress; a null parse result skips
                // it.
                if(parsePersonalnfoBean != null){
                    mListener.onGetPersonalAddress(parsePersonalnfoBean.getMember());
                }
            }

            // A failed load shows no message, unlike a failed save, which toasts the server
            // message.
            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        },"select_address_activity",22);

    }


    /**
     * Province, city, district and town ids are always sent. The community id and address are
     * added only when StringUtil.isEmpty says they are non-empty. A bean with only the first four
     * levels set therefore saves those four and leaves community and address out of the request
     * instead of sending blanks.
     */
    public void saveAddress(PersonalInfoBean infoBean){
        RequestParams params = new RequestParams();
        params.put("provinceId",infoBean.getProvinceId());
        params.put("cityId",infoBean.getCityId());
        params.put("districtId",infoBean.getDistrictId());
        params.put("townId",infoBean.getTownId());
        if(!StringUtil.isEmpty(infoBean.getCommunityId())){
            params.put("communityId",infoBean.getCommunityId());
        }
        if(!StringUtil.isEmpty(infoBean.getAddress())){
            params.put("address",infoBean.getAddress());
        }
        // Posts to Urls.EDIT_PERSONAL_DATA, not to the Urls.BASE_INFO used by
        // BaseInformationModel.saveAddress.
        HttpUtil.getInstance().httPost(Urls.EDIT_PERSONAL_DATA, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在保存");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {

                // Reaching onSuccess counts as saved; the body is ignored.
                mListener.onGetSuccess();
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
