/*
 * Backs the add or edit address screen: it loads an existing address, lets the user pick a region
 * through an AddressSelector popup, and saves or deletes the result through NewAddressModel. The
 * chosen province, city, district and street live in four AreaData fields that both
 * onGetAddressDetails and onAddress overwrite in place and that clickSaveAddress reads back.
 * bindModel must run before any load, save or delete, and start before clickLocationArea, since
 * those are where the model and the selector are created.
 */
package com.fentedor.mediclientcbd.ui.personal.address.presenter;

import android.content.Context;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.ui.personal.address.contract.NewAddressContract;
import com.fentedor.mediclientcbd.ui.personal.address.model.NewAddressModel;
import com.fentedor.mediclientcbd.widget.popupwindow.AddressSelector;

public class NewAddressPresenter extends BasePresenter<NewAddressContract.view>
        implements NewAddressContract.callback, NewAddressContract.presenter,AddressSelector.onAddressCallback {

    private NewAddressModel mModel;
    private AddressSelector mAddressSelector;
    /**
     * Id of the address loaded by onGetAddressDetails; it stays null for a new address and is
     * copied into the data built by clickSaveAddress.
     */
    private String addressId;

    public NewAddressPresenter(Context context) {
        super(context);
    }

    /**
     * Each area field is created once, and only its id and name change later, so these objects are
     * never null.
     */
    private AreaData mProvince = new AreaData();
    private AreaData mCity = new AreaData();
    private AreaData mDistrict = new AreaData();
    private AreaData mStreet = new AreaData();


    @Override
    public void start() {
        super.start();
        mAddressSelector = new AddressSelector(getContext());
        // The selector reports the user's picks back through onAddress.
        mAddressSelector.setOnAddressCallback(this);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new NewAddressModel(tag,this);
    }

    @Override
    public void onGetAddressDetails(AddressData data) {
        if(data != null) {
            addressId = data.getId();

            // Contact info is shown only when both name and phone are non-empty.
            if (!StringUtil.isEmpty(data.getRealname()) && !StringUtil.isEmpty(data.getPhone())) {
                getView().showContactInfo(data.getRealname(), data.getPhone());
            }
            mProvince.setId(data.getProvinceId());
            mProvince.setName(data.getProvinceName());

            mCity.setId(data.getCityId());
            mCity.setName(data.getCityName());

            mDistrict.setId(data.getDistrictId());
            mDistrict.setName(data.getDistrictName());

            mStreet.setName(data.getTownName());
            mStreet.setId(data.getTownId());

            // Refreshes the region label from the fields just filled.
            setShowArea();
            if(!StringUtil.isEmpty(data.getAddress())) {
                getView().showAddress(data.getAddress());
            }
            if(!StringUtil.isEmpty(data.getHasDefault())){
                getView().showHasDefault(data.getHasDefault());
            }
        }
    }

    @Override
    public void loadAddressDetails(String addressId) {
        if(!StringUtil.isEmpty(addressId)){
            mModel.loadAddressDetails(addressId);
        }
    }

    @Override
    public void clickSaveAddress() {
        // Builds the payload from the stored area fields plus the current text in the view, then
        // sends it to the model as one JSON string; the id is null when no address was loaded.
        AddressData data = new AddressData();
        data.setId(addressId);
        data.setRealname(getView().getUserName());
        data.setPhone(getView().getUserPhone());
        data.setProvinceId(mProvince.getId());
        data.setProvinceName(mProvince.getName());
        data.setCityId(mCity.getId());
        data.setCityName(mCity.getName());
        data.setDistrictId(mDistrict.getId());
        data.setDistrictName(mDistrict.getName());
        data.setTownId(mStreet.getId());
        data.setTownName(mStreet.getName());
        data.setAddress(getView().getAddress());
        data.setHasDefault(getView().getHasDefault());
        mModel.saveAddress(JsonUtil.toJsonString(data));
    }

    /**
     * 删除地址
     */
    @Override
    public void clickDeleteAddress(String addressId) {
        if(!StringUtil.isEmpty(addressId)){
            mModel.deleteAddress(addressId);
        }
    }

    @Override
    public void clickLocationArea() {
        mAddressSelector.show();
    }


    @Override
    public void onAddress(AreaData province, AreaData city, AreaData district, AreaData street) {
        // Only non-null levels overwrite the stored ones: with a new province and city but a null
        // district and street, the earlier district and street are kept.
        if(province != null){
            mProvince.setId(province.getId());
            mProvince.setName(province.getName());
        }
        if(city != null){
            mCity.setId(city.getId());
            mCity.setName(city.getName());
        }

        if(district != null){
            mDistrict.setId(district.getId());
            mDistrict.setName(district.getName());
        }
        if(street != null){
            mStreet.setId(street.getId());
            mStreet.setName(street.getName());
        }
        setShowArea();
    }

    private void setShowArea() {
        // Names are joined with no separator and empty ones are skipped, so province P, an empty
        // city, district D and street S show as PDS.
        StringBuilder builder = new StringBuilder();
        if(mProvince != null && !StringUtil.isEmpty(mProvince.getName())){
            builder.append(mProvince.getName());
        }
        if(mCity != null && !StringUtil.isEmpty(mCity.getName())){
            builder.append(mCity.getName());
        }
        if(mDistrict != null && !StringUtil.isEmpty(mDistrict.getName())){
            builder.append(mDistrict.getName());
        }
        if(mStreet != null && !StringUtil.isEmpty(mStreet.getName())){
            builder.append(mStreet.getName());
        }
        getView().showLocationArea(builder.toString());
    }

    @Override
    public void onGetSuccess() {
        // Forwards the model's success report to the view.
        getView().showSuccess();
    }
}
