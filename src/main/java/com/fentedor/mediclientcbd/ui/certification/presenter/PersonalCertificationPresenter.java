/*
 * Drives the personal certification form: it loads earlier submitted data through the model and
 * pushes each non-empty field to the view, fetches the company-type, role-parent and role option
 * lists and shows each in a wheel popup, and validates the form before handing it to the model.
 * The model exists only after bindModel, and every request method does nothing before then. The
 * wheel callbacks map a picked position back into the roleParents and roles lists kept from the
 * latest response. companyType is shared between the loaded data, the company-type popup and the
 * screen chosen after a successful submission.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.data.certification.PersonalCertificationData;
import com.fentedor.mediclientcbd.ui.certification.MedicalCertificationActivity;
import com.fentedor.mediclientcbd.ui.certification.OtherCertificationActivity;
import com.fentedor.mediclientcbd.ui.certification.contract.PersonalCertificationContract;
import com.fentedor.mediclientcbd.ui.certification.model.PersonalCertificationModel;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow;

import java.util.ArrayList;
import java.util.List;

public class PersonalCertificationPresenter extends BasePresenter<PersonalCertificationContract.view> implements PersonalCertificationContract.presenter, PersonalCertificationContract.callback {
    private PersonalCertificationModel mModel;

    public PersonalCertificationPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String token) {
        super.bindModel(token);
        // The model receives this presenter as its callback, so its results come back through the
        // on... methods below.
        mModel = new PersonalCertificationModel(token, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode; only 1001 is handled, and its Intent must be
        // non-null and carry the portrait under "data", while an empty value leaves the view
        // unchanged.
        switch (resultCode) {
            case 1001:
                String imgPortrait = data.getStringExtra("data");
                if (!StringUtil.isEmpty(imgPortrait)) {
                    getView().showPortrait(imgPortrait);
                }
                break;
        }
    }

    @Override
    public void getSubmitInfo() {
        if (mModel != null) {
            mModel.getSubmitInfo();
        }
    }

    @Override
    public void getCompanyTypeList() {
        if (mModel != null) {
            mModel.getCompanyType();
        }
    }

    @Override
    public void getRoleParentList(String companyType) {
        if (mModel != null) {
            mModel.getRoleParent(companyType);
        }
    }

    @Override
    public void getRoleList(String parentId) {
        if (mModel != null) {
            // Roles depend on a chosen role parent, so an empty parent id produces a toast instead
            // of a request.
            if (StringUtil.isEmpty(parentId)) {
                ToastUtil.normal(R.string.please_select_role_parent);
            } else {
                mModel.getRole(parentId);
            }
        }
    }

    @Override
    public void submitInfo(PersonalCertificationData info) {
        if (mModel != null) {
            // The model is called only after isEnoughInfo passes; otherwise a toast asks for the
            // missing information and nothing is sent.
            if (isEnoughInfo(info)){
                mModel.upLoadIdImage(info);
            }else {
                ToastUtil.normal(R.string.please_fill_out_info);
            }
        }
    }

    @Override
    public void onGetSubmitInfo(PersonalCertificationData data) {
        if (data != null) {
            // Each field is pushed only when present, so missing fields keep whatever the view
            // already shows.
            if (data.getCertificate() != null && data.getCertificate().size() > 0) {
                getView().showIdImage(data.getCertificate());
            }
            if (!StringUtil.isEmpty(data.getPortrait())) {
                getView().showPortrait(data.getPortrait());
            }
            if (!StringUtil.isEmpty(data.getRealname())) {
                getView().showRealName(data.getRealname());
            }
            if (!StringUtil.isEmpty(data.getIdcard())) {
                getView().showIdcard(data.getIdcard());
            }
            if (!StringUtil.isEmpty(data.getGender())) {
                getView().showGender(data.getGender());
            }
            // Role parent and role each need both id and name, because the view takes a
            // ProfessionData built from the pair.
            if (!StringUtil.isEmpty(data.getRoleParentId()) && !StringUtil.isEmpty(data.getProfessionalName())) {
                getView().showRoleParent(new ProfessionData(data.getRoleParentId(), data.getProfessionalName()));
            }
            if (!StringUtil.isEmpty(data.getRoleId()) && !StringUtil.isEmpty(data.getRoleName())) {
                getView().showRole(new ProfessionData(data.getRoleId(), data.getRoleName()));
            }
            if (!StringUtil.isEmpty(data.getCompanyType())) {
                // Kept so that onGetSubmitInfoSuccess can choose the next screen even when the
                // user never opens the popup.
                companyType = data.getCompanyType();
                getView().showCompanyType(data.getCompanyType());
            }
        }
    }

    @Override
    public void onGetSubmitInfoSuccess() {
        // A companyType equal to the fixed medical-institution label opens
        // MedicalCertificationActivity, and any other value opens OtherCertificationActivity with
        // an empty Bundle.
        if (companyType.equals("医疗机构")) {
            ActivityStartUtil.gotoActivity(getContext(), MedicalCertificationActivity.class);
        } else {
            Bundle bundle = new Bundle();
            ActivityStartUtil.gotoActivity(getContext(), OtherCertificationActivity.class, bundle);
        }
    }

    @Override
    public void onGetCompanyTypeList(List<String> options) {
        if (options != null) {
            // A new window is built each time a list arrives, and a null list shows no popup.
            companyTypeWindow = new AloneWheelWindow(getContext(), new CompanyTypeCallback());
            companyTypeWindow.setWheelOptions(options);
            companyTypeWindow.show();
        }

    }

    @Override
    public void onGetRoleParentList(List<ProfessionData> parentList) {
        if (parentList != null) {
            // Stored so RoleParentCallback can turn a wheel position into the matching
            // ProfessionData, since the wheel shows the names in the same order.
            roleParents = parentList;
            roleParentWindow = new AloneWheelWindow(getContext(), new RoleParentCallback());
            roleParentWindow.setWheelOptions(getProfessionName(roleParents));
            roleParentWindow.show();
        }
    }

    @Override
    public void onGetRoleList(List<ProfessionData> roleList) {
        if (roleList != null) {
            // Stored for the same position lookup, done in RoleCallback.
            roles = roleList;
            roleWindow = new AloneWheelWindow(getContext(), new RoleCallback());
            roleWindow.setWheelOptions(getProfessionName(roles));
            roleWindow.show();
        }
    }

    private class CompanyTypeCallback implements AloneWheelWindow.onSelectOptionCallback {//点击选择”机构类型“的回调

        @Override
        public void onSelectOption(String option, int position) {
            // The displayed label itself becomes companyType, which isEnoughInfo and the
            // navigation step compare against fixed strings.
            companyType = option;
            getView().showCompanyType(option);
        }
    }
    private List<ProfessionData> roleParents;
    private List<ProfessionData> roles;
    private String companyType;
    private AloneWheelWindow companyTypeWindow;
    private AloneWheelWindow roleParentWindow;
    private AloneWheelWindow roleWindow;

    private class RoleParentCallback implements AloneWheelWindow.onSelectOptionCallback {//点击选择”角色类别“的回调
        @Override
        public void onSelectOption(String option, int position) {
                // The position indexes the list from the most recent onGetRoleParentList.
                getView().showRoleParent(roleParents.get(position));
        }
    }



    private class RoleCallback implements AloneWheelWindow.onSelectOptionCallback {//点击选择”角色“的回调
        @Override
        public void onSelectOption(String option, int position) {
                getView().showRole(roles.get(position));
        }
    }

    /**
     * Checks run in order and the first empty field returns false; the id card number and
     * certificate images are not checked. The company type also fails when it equals the
     * R.string.please_select text.
     */
    private boolean isEnoughInfo(PersonalCertificationData info) {
        if (StringUtil.isEmpty(info.getPortrait())) {
            return false;
        }
        if (StringUtil.isEmpty(info.getRealname())) {
            return false;
        }
        if (StringUtil.isEmpty(info.getGender())) {
            return false;
        }
        if (StringUtil.isEmpty(info.getRoleParentId())) {
            return false;
        }
        if (StringUtil.isEmpty(info.getRoleId())) {
            return false;
        }
        if (StringUtil.isEmpty(info.getCompanyType()) || info.getCompanyType().equals(getContext().getString(R.string.please_select))) {
            return false;
        }
        return true;
    }

    private List<String> getProfessionName(List<ProfessionData> professions) {
        // Keeps the input order, so wheel position i names professions.get(i); an empty input
        // gives an empty wheel.
        List<String> names = new ArrayList<>();
        for (ProfessionData professionData : professions) {
            names.add(professionData.getName());
        }
        return names;
    }

}
