/*
 * Builds an AddressData object from the chosen regions and fetches the streets of a district,
 * reporting both to the contract callback given at construction. getAddress runs synchronously and
 * hands its result straight to the callback. getStreet sends a GET request and reports only from
 * its success handler.
 */
package com.fentedor.mediclientcbd.ui.certification.model;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.ui.certification.contract.CertificationAddressContract;

import java.util.List;

public class CertificationAddressModel {
    private String tag;
    private CertificationAddressContract.callback mCallback;

    public CertificationAddressModel(String tag, CertificationAddressContract.callback callback){
        this.tag=tag;
        this.mCallback=callback;
    }
    /**
     * 组装地址信息并回调
     */
    public void getAddress(AreaData province, AreaData city, AreaData district, AreaData street,String address){
        AddressData addressData = new AddressData();
        // Names are joined with no separator. For example, province "A", city "B", district "C",
        // no street and address "D" give "ABCD". A null street adds nothing, but a null province,
        // city or district throws a NullPointerException.
        addressData.setResidentialAddress(province.getName()+ city.getName()+ district.getName()+(street==null?"":street.getName())+ address);
        addressData.setProvinceName(province.getName());
        addressData.setProvinceId(province.getId());
        addressData.setCityName(city.getName());
        addressData.setCityId(city.getId());
        addressData.setDistrictName(district.getName());
        addressData.setDistrictId(district.getId());
        // The town fields stay unset when no street was chosen.
        if (street != null){
            addressData.setTownName(street.getName());
            addressData.setTownId(street.getId());
        }
        addressData.setAddress(address);
        mCallback.onGetAddress(addressData);
    }

    /**
     * 获取街道列表
     */
    public void getStreet(String districtId){
        RequestParams params = new RequestParams();
        params.put("districtId",districtId);
        HttpUtil.getInstance().httGet("/user/town/list/", params, new ParseCallback() {
            @Override
            public void onSuccess(Object o, ResponseCode code, int requestCode) {
                // The response body is parsed as a JSON array of AreaData and forwarded as is,
                // with no null or empty check.
                List<AreaData> areaDataList = JsonUtil.parseArrList(code.getResponseStr(), AreaData.class);
                mCallback.onGetStreet(areaDataList);
            }
        },tag);
    }
}
