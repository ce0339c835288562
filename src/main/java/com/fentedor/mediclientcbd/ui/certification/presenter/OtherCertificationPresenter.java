/*
 * Handles a certification form for personal data that covers attribute, area, company, specialties
 * and introduction. getSubmitInfo asks the model for the saved data, and onGetSubmitInfo fills the
 * view with it. The area comes from an AddressSelector popup through onAddress, and the attribute
 * comes from a wheel popup. Specialties are picked in SelectSpecialtyActivity and return through
 * onActivityResult with request code 999. submitInfo checks the data, sends it to the model as
 * JSON, and on success shows a toast, posts a finish event and closes the screen.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.data.event.FinishEvent;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.ui.certification.SelectSpecialtyActivity;
import com.fentedor.mediclientcbd.ui.certification.contract.OtherCertificationContract;
import com.fentedor.mediclientcbd.ui.certification.model.OtherCertificationModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.AddressSelector;
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow;

import java.util.ArrayList;
import java.util.List;

public class OtherCertificationPresenter extends BasePresenter<OtherCertificationContract.view>
        implements OtherCertificationContract.presenter, OtherCertificationContract.callback, AddressSelector.onAddressCallback {

    private OtherCertificationModel mModel;
    private AddressSelector mAddressSelector;
    private AloneWheelWindow attributeWindows;

    public OtherCertificationPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new OtherCertificationModel(id, this);
    }

    @Override
    public void getAttributeList(String id) {
        // The id goes straight to the model, with no empty check on this side.
        if (mModel != null) {
            mModel.getOrganizeAttribute(id);
        }
    }

    @Override
    public void getSubmitInfo() {
        if (mModel != null) {
            mModel.getSubmitInfo();
        }
    }

    @Override
    public void onGetSubmitInfoSuccess() {
        ToastUtil.normal(R.string.submit_success);
        // The event goes out on the "FINISH_PER_CER" tag before the screen closes, so subscribers
        // to that tag receive it. Closing casts the view to an Activity.
        RxBus.getDefault().post("FINISH_PER_CER", new FinishEvent());
        ((Activity) getView()).finish();
    }

    @Override
    public void getArea() {
        // Each call builds a new selector and registers this presenter as its address callback.
        mAddressSelector = new AddressSelector(getContext(), false);
        mAddressSelector.setTitle(CommonUtil.getString(R.string.area));
        mAddressSelector.setOnAddressCallback(this);
        mAddressSelector.show();
    }

    @Override
    public void selectSpecialties(DepartmentData parent, List<String> children) {
        // Specialties depend on a department, so a null parent shows a prompt instead of opening
        // the picker.
        if (parent == null) {
            ToastUtil.normal(R.string.please_select_department);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", parent);
            bundle.putStringArrayList("specialty", (ArrayList<String>) children);
            // Request code 999 is the only one onActivityResult handles. The bundle passes the
            // department and the currently chosen children.
            ActivityStartUtil.gotoActivityReSult(getContext(), SelectSpecialtyActivity.class, bundle, 999);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results under request 999 use code 1006 for a specialty list packed in a bundle, and
        // 1007 for introduction text.
        if (requestCode == 999) {
            switch (resultCode) {
                case 1006:
                    Bundle bundle = data.getBundleExtra("specialty");
                    ArrayList<SpecialtyData> list = bundle.getParcelableArrayList("specialty");
                    if (list != null) {
                        // One list becomes both a comma-joined name string for display and an id
                        // list.
                        getView().showSpecialty(getSpecialtyData(list), getSpecialtyList(list));
                    }
                    break;
                case 1007:
                    String introduce = data.getStringExtra("introduce");
                    getView().showIntroduce(introduce);
                    break;
            }
        }
    }

    @Override
    public void onAddress(AreaData provinceData, AreaData cityData, AreaData areaData, AreaData streetData) {
        AddressData addressData = new AddressData();
        addressData.setProvinceName(provinceData.getName());
        addressData.setProvinceId(provinceData.getId());
        addressData.setCityName(cityData.getName());
        addressData.setCityId(cityData.getId());
        addressData.setDistrictName(areaData.getName());
        addressData.setDistrictId(areaData.getId());
        // Joins the three names with no separator; for example, names "A", "B" and "C" give "ABC".
        addressData.setResidentialAddress(provinceData.getName() + cityData.getName() + areaData.getName());
        getView().showArea(addressData);
    }

    @Override
    public void submitInfo(PersonalCertificationData data) {
        if (mModel != null) {
            if (isEnoughInfo(data)) {
                // The full data object is serialized to a JSON string before it goes to the model.
                mModel.submitCertificationInfo(JsonUtil.toJsonString(data));
            } else {
                ToastUtil.normal(R.string.please_fill_out_info);
            }
        }
    }

    /**
     * Requires type, province id, company, at least one specialty and an introduction. Any other
     * field may be empty.
     */
    private boolean isEnoughInfo(PersonalCertificationData data) {
        if (StringUtil.isEmpty(data.getType())) {
            return false;
        }
        if (StringUtil.isEmpty(data.getProvinceId())) {
            return false;
        }
        if (StringUtil.isEmpty(data.getCompany())) {
            return false;
        }
        if ((data.getSpecialty() == null) || (data.getSpecialty().size() == 0)) {
            return false;
        }
        if (StringUtil.isEmpty(data.getIntroduce())) {
            return false;
        }

        return true;
    }

    @Override
    public void onGetSubmitInfo(PersonalCertificationData data) {
        // A null response leaves the view as it is. The tip shows only when no certificate is
        // present.
        if (data != null) {
            if (data.getCertificate() != null && data.getCertificate().size() > 0) {
                getView().showTips(false);
            } else {
                getView().showTips(true);
            }

            // Copies the stored address fields one by one into an AddressData for the view, as
            // onAddress does for a fresh pick.
            AddressData addressData = new AddressData();
            addressData.setProvinceId(data.getProvinceId());
            addressData.setProvinceName(data.getProvinceName());
            addressData.setCityId(data.getCityId());
            addressData.setCityName(data.getCityName());
            addressData.setDistrictId(data.getDistrictId());
            addressData.setDistrictName(data.getDistrictName());
            addressData.setResidentialAddress(data.getResidentialAddress());

            getView().showArea(addressData);
            getView().showAttribute(data.getType());
            getView().showCompanyName(data.getCompany());
            getView().showSpecialty(data.getSpecialtyDesc(), data.getSpecialty());
            getView().showIntroduce(data.getIntroduce());
        }
    }

    @Override
    public void onGetAttributeList(List<String> attributes) {
        // A null list opens no popup. An empty list still opens one.
        if (attributes != null) {
            attributeWindows = new AloneWheelWindow(getContext(), new AttributeCallback());
            attributeWindows.setWheelOptions(attributes);
            attributeWindows.show();
        }
    }

    private class AttributeCallback implements AloneWheelWindow.onSelectOptionCallback {
        @Override
        public void onSelectOption(String option, int position) {
            // Empty selections are ignored, so the current attribute stays in place.
            if (!StringUtil.isEmpty(option)) {
                getView().showAttribute(option);
            }
        }
    }

    /**
     * Joins names with commas and no trailing comma: names X, Y and Z give "X,Y,Z", and an empty
     * list gives "".
     */
    private String getSpecialtyData(List<SpecialtyData> list) {
        String data = "";
        for (int i = 0; i < list.size(); i++) {
            data += list.get(i).getName();
            if (i < list.size() - 1) {
                data += ",";
            }
        }
        return data;
    }

    /**
     * Ids keep the same order as the names from getSpecialtyData, so the two stay aligned.
     */
    public List<String> getSpecialtyList(List<SpecialtyData> list) {
        List<String> dataList = new ArrayList<>();
        for (SpecialtyData data : list) {
            dataList.add(data.getId());
        }
        return dataList;
    }
}
