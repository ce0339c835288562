/*
 * Runs the medical certification form, which collects area, company, department, specialties and
 * an introduction and submits them to the server. The department and specialty screens are started
 * with request code 999 and answer through onActivityResult, where the result code picks which
 * field to update. The area comes from a popup selector. Earlier submitted info is loaded from the
 * model into the fields. submitInfo checks the required fields before sending the data as JSON,
 * and a successful submit posts a finish event and closes the activity.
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
import com.fentedor.mediclientcbd.data.certification.HospitalData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.data.event.FinishEvent;
import com.fentedor.mediclientcbd.data.personal.AreaData;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.ui.certification.SelectDepartmentActivity;
import com.fentedor.mediclientcbd.ui.certification.SelectSpecialtyActivity;
import com.fentedor.mediclientcbd.ui.certification.contract.MedicalCertificationContract;
import com.fentedor.mediclientcbd.ui.certification.model.MedicalCertificationModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.AddressSelector;

import java.util.ArrayList;
import java.util.List;

public class MedicalCertificationPresenter extends BasePresenter<MedicalCertificationContract.view>
        implements MedicalCertificationContract.presenter, MedicalCertificationContract.callback,
        AddressSelector.onAddressCallback{

    private MedicalCertificationModel mModel;

    /**
     * Built anew on each setArea call, so every selection starts from a fresh selector.
     */
    private AddressSelector mAddressSelector;

    public MedicalCertificationPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new MedicalCertificationModel(tag, this);
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        // selectDepartment and selectSpecialties both use request code 999, so only the result
        // code tells which screen answered.
        if (reqCode == 999) {
            switch (resCode) {
             case 1005:
                  DepartmentData departmentData = (DepartmentData) data.getSerializableExtra("data");
                  if (departmentData != null) {
                      getView().showDepartment(departmentData);
                  }
                 break;
                case 1006:
                    // Specialties come back as a Parcelable list inside a bundle, both stored
                    // under the key "specialty". The view receives the joined names and the id
                    // list.
                    Bundle bundle = data.getBundleExtra("specialty");
                    ArrayList<SpecialtyData> specialtyDataList = bundle.getParcelableArrayList("specialty");
                    if (specialtyDataList != null) {
                        ((MedicalCertificationContract.view)getView())
                                .showSpecialty(getSpecialtyData(specialtyDataList), getSpecialtyList(specialtyDataList));
                    }
                    break;
                case 1007:
                    String introduce = data.getStringExtra("introduce");
                    getView().showIntroduce(introduce);
                    break;
                case 1004:
                    HospitalData hospitalData = (HospitalData) data.getSerializableExtra("data");
                    getView().showHospitalInfo(hospitalData);
                    break;

            }
        }
    }


    /**
     * Returns ids in list order, matching the order of the names joined by getSpecialtyData.
     */
    public List<String> getSpecialtyList(List<SpecialtyData> dataList) {
        List<String> specialtyIds = new ArrayList<>();
        for (SpecialtyData data :dataList) {
            specialtyIds.add(data.getId());
        }
        return specialtyIds;
    }

    /**
     * Joins names with commas and no trailing separator. For example, names A, B, C give "A,B,C",
     * one name gives just that name, and an empty list gives an empty string.
     */
    private String getSpecialtyData(List<SpecialtyData> dataList){
        String specialty = "";
       for (int i = 0; i < dataList.size(); i++) {
           specialty += dataList.get(i).getName();
           if (i < dataList.size() -1) {
               specialty += ",";
           }
       }
       return  specialty;
    }

    @Override
    public void selectDepartment(DepartmentData departmentData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("department", departmentData);
        // The answer arrives in onActivityResult under request code 999.
        ActivityStartUtil.gotoActivityReSult(getContext(), SelectDepartmentActivity.class, bundle, 999);
    }

    @Override
    public void setArea() {
        mAddressSelector = new AddressSelector(getContext(), false);
        mAddressSelector.setTitle(CommonUtil.getString(R.string.area));
        mAddressSelector.setOnAddressCallback(this);
        mAddressSelector.show();

    }

    @Override
    public void selectSpecialties(DepartmentData departmentData, List<String> specialty) {
        // Without a department only a toast is shown. Otherwise the picker receives both the
        // department and the ids of the specialties already chosen.
        if (departmentData == null) {
            ToastUtil.normal(R.string.please_select_department);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", departmentData);
        // The cast requires the list to be an ArrayList at runtime; any other List type throws
        // ClassCastException.
        bundle.putStringArrayList("specialty", (ArrayList<String>) specialty);
        ActivityStartUtil.gotoActivityReSult(getContext(), SelectSpecialtyActivity.class, bundle, 999);
    }

    @Override
    public void getSubmitInfo() {
        if (mModel != null) {
            mModel.getSubmitInfo();
        }
    }

    @Override
    public void onAddress(AreaData province, AreaData city, AreaData district, AreaData street) {
        // Only province, city and district are copied, and the street is ignored. The residential
        // address is their names joined with no separator, so names P, C, D give "PCD".
        AddressData addressData = new AddressData();
        addressData.setProvinceName(province.getName());
        addressData.setProvinceId(province.getId());
        addressData.setCityName(city.getName());
        addressData.setCityId(city.getId());
        addressData.setDistrictName(district.getName());
        addressData.setDistrictId(district.getId());
        addressData.setResidentialAddress(province.getName() + city.getName()+district.getName());
        getView().showArea(addressData);
    }

    @Override
    public void submitInfo(PersonalCertificationData data) {
        if (mModel != null) {
            // Nothing is sent when the model is not bound, and incomplete data only triggers a
            // toast.
            if (isEnoughInfo(data)) {
                mModel.submitCertificationInfo(JsonUtil.toJsonString(data));
            }else{
                ToastUtil.normal(R.string.please_fill_out_info);
            }
        }
    }

    /**
     * Requires a province id, company, department id, at least one specialty and an introduction;
     * city and district ids are not checked.
     */
    private boolean isEnoughInfo(PersonalCertificationData data) {
        if (StringUtil.isEmpty(data.getProvinceId())) {
            return false;
        }
        if (StringUtil.isEmpty(data.getCompany())) {
            return false;
        }
        if (StringUtil.isEmpty(data.getDepartmentId())) {
            return false;
        }
        if (data.getSpecialty() == null || data.getSpecialty().size() == 0) {
            return false;
        }
        if (StringUtil.isEmpty(data.getIntroduce())) {
            return false;
        }
        return true;
    }

    @Override
    public void onGetSubmitInfo(PersonalCertificationData data) {
         if (data != null) {
             // Tips are shown only when the loaded data has no certificates.
             if (data.getCertificate() != null && data.getCertificate().size() > 0) {
                   getView().showTips(false);
             }else{
                 getView().showTips(true);
             }
             AddressData addressData = new AddressData();
             addressData.setProvinceId(data.getProvinceId());
             addressData.setProvinceName(data.getProvinceName());
             addressData.setCityId(data.getCityId());
             addressData.setCityName(data.getCityName());
             addressData.setDistrictId(data.getDistrictId());
             addressData.setDistrictName(data.getDistrictName());
             addressData.setResidentialAddress(data.getResidentialAddress());

             DepartmentData departmentData = new DepartmentData();
             departmentData.setId(data.getDepartmentId());
             departmentData.setName(data.getDepartmentName());

             getView().showArea(addressData);
             getView().showCompanyName(data.getCompany());
             getView().showDepartment(departmentData);
             getView().showSpecialty(data.getSpecialtyDesc(), data.getSpecialty());
             getView().showIntroduce(data.getIntroduce());
         }
    }

    @Override
    public void onGetSubmitInfoSuccess() {
        ToastUtil.normal(R.string.submit_success);
        // Posts a FinishEvent under the "FINISH_PER_CER" key before finishing; the cast that
        // follows requires the view to be an Activity.
        RxBus.getDefault().post("FINISH_PER_CER",  new FinishEvent());
        ((Activity)getView()).finish();
    }
}
