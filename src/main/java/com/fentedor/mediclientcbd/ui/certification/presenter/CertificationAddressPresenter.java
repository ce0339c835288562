/*
 * Drives an address form in four steps. The user picks province, city and district in a popup
 * selector, may then pick a street from a wheel filled by a server lookup, and finally saves a
 * free-text detail address. The chosen areas are kept in fields so that later picks merge into
 * earlier ones. saveAddress and selectStreet both require province, city and district before
 * calling the model. The model's answer arrives in onGetAddress, which returns it to the calling
 * activity and closes that activity.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.ui.certification.contract.CertificationAddressContract;
import com.fentedor.mediclientcbd.ui.certification.model.CertificationAddressModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.AddressSelector;
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow;

import java.util.ArrayList;
import java.util.List;

public class CertificationAddressPresenter extends BasePresenter<CertificationAddressContract.view>
        implements CertificationAddressContract.presenter, CertificationAddressContract.callback, AddressSelector.onAddressCallback{
    private CertificationAddressModel mModel;
    private AddressSelector mAddressSelector;

    private AreaData mProvince;

    private AreaData mCity;

    private AreaData mDistrict;

    private AreaData mStreet;

    /**
     * Holds the streets of the current district in the same order as the wheel's options, so a
     * wheel position indexes straight into this list.
     */
    private List<AreaData> streets = new ArrayList<>();
    private AloneWheelWindow streetWindow;

    public CertificationAddressPresenter(Context context) {
        super(context);
    }

    @Override
    public void start() {
        super.start();
        // selectArea relies on the selector built here, so start must run before selectArea.
        mAddressSelector = new AddressSelector(getContext(), false);
        mAddressSelector.setTitle(CommonUtil.getString(R.string.area));
        mAddressSelector.setOnAddressCallback(this);
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new CertificationAddressModel(tag, this);
    }

    @Override
    public void selectArea() {
        mAddressSelector.show();
    }

    @Override
    public void onAddress(AreaData province, AreaData city, AreaData district, AreaData street) {
      // A null argument keeps the earlier choice, so a partial pick replaces only the levels it
      // supplies.
      if (province != null) {
          mProvince = province;
      }
      if (city != null) {
          mCity = city;
      }
      if (district != null) {
          mDistrict = district;
      }
      // A new district also clears the earlier street, because streets are looked up by district
      // id; the street must then be picked again.
      if (district != null) {
          mStreet = null;
      }
      getView().showArea(mProvince, mCity, mDistrict);
    }

    @Override
    public void saveAddress(String address) {
         if (mProvince == null || mCity == null  || mDistrict == null) {
             ToastUtil.normal(R.string.please_select_area);
             return;
         }
         if (StringUtil.isEmpty(address)) {
             ToastUtil.normal(R.string.please_select_address);
             return;
         }
         if (mModel != null) {
             // mStreet may still be null here, since only province, city, district and the detail
             // text are checked.
             mModel.getAddress(mProvince,mCity, mDistrict,mStreet, address);
         }
    }

    @Override
    public void selectStreet() {
        if (mProvince == null || mCity == null || mDistrict == null) {
            ToastUtil.normal(R.string.please_select_area);
            return;
        }
        if (mModel != null) {
            mModel.getStreet(mDistrict.getId());
        }
    }

    @Override
    public void onGetAddress(AddressData data) {
        Intent intent = new Intent();
        intent.putExtra("data", data);
        ((Activity)getContext()).setResult(1002, intent);
        ((Activity)getContext()).finish();
    }

    @Override
    public void onGetStreet(List<AreaData> data) {
        // A null or empty street list opens no wheel, and the current street stays as it was.
        if (data != null && data.size() > 0) {
            this.streets = data;
            streetWindow = new AloneWheelWindow(getContext(), new StreetSelectOptionCallback());
            streetWindow.show();
            streetWindow.setWheelOptions(getAreaName(data));
        }
    }

    /**
     * Builds the wheel labels from the area names in list order, so each label's index matches its
     * entry in streets.
     */
    private List<String> getAreaName(List<AreaData> datas) {
        List<String> names = new ArrayList<>();
        for (AreaData data : datas) {
            names.add(data.getName());
        }
        return names;
    }


    /**
     * Maps the picked wheel position back to an AreaData by index into streets, stores it in
     * mStreet and shows it.
     */
    private class StreetSelectOptionCallback implements AloneWheelWindow.onSelectOptionCallback {

        @Override
        public void onSelectOption(String option, int pos) {
             if (streets != null && streets.get(pos) != null) {
                 mStreet = streets.get(pos);
                 getView().showStreet(mStreet);
             }
        }
    }
}
