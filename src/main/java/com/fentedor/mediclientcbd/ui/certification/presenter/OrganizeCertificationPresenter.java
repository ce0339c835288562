/*
 * Runs the organization certification form, with the model created in bindModel doing the fetching
 * and submitting and reporting back through the on-Get callbacks. Category, attribute and
 * hospital-level requests each end in a single-choice wheel popup, and the inner callback classes
 * pass the picked value to the view. Submission goes to the model only after isEnoughInfo accepts
 * the data, and success closes the hosting activity. Results from child screens come back through
 * onActivityResult, keyed by result code. bindModel must run first: until then the request methods
 * do nothing.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.data.certification.OrgCertificationData;
import com.fentedor.mediclientcbd.ui.certification.contract.OrganizeCertificationContract;
import com.fentedor.mediclientcbd.ui.certification.model.OrganizeCertificationModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow;

import java.util.ArrayList;
import java.util.List;

public class OrganizeCertificationPresenter extends BasePresenter<OrganizeCertificationContract.view>
        implements OrganizeCertificationContract.presenter, OrganizeCertificationContract.callback {

    /**
     * Created in bindModel and null before it, which is why the request methods check it.
     */
    private OrganizeCertificationModel mModel;

    private AloneWheelWindow categoryWindows;
    private AloneWheelWindow hospitalLevelWindows;//医院级别
    private AloneWheelWindow attributeWindows;//机构属性

    /**
     * The last non-empty category list received; CategoryCallback turns a wheel position back into
     * an entry of this list.
     */
    private List<ProfessionData> categories;

    public OrganizeCertificationPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String id) {
        super.bindModel(id);
        mModel = new OrganizeCertificationModel(id, this);
    }

    @Override
    public void getOrganizeCategory(String roleId) {
        if (mModel != null) {
            mModel.getOrganizeCategory(roleId);
        }
    }

    @Override
    public void getOrganizeAttribute(String id) {
        // Attributes are looked up by category id, so an empty id shows a prompt to pick a
        // category instead of calling the model.
        if (mModel != null) {
            if (!StringUtil.isEmpty(id)) {
                mModel.getOrganizeAttribute(id);
            } else {
                ToastUtil.normal(R.string.please_select_org_category);
            }
        }
    }

    @Override
    public void getHospitalLevel(String attribute) {
        // Levels depend on the chosen attribute; an empty attribute shows a prompt instead of a
        // request.
        if (mModel != null) {
            if (!StringUtil.isEmpty(attribute)) {
                mModel.getHospitalLevel(attribute);
            } else {
                ToastUtil.normal(R.string.please_select_org_attribute);
            }
        }
    }

    @Override
    public void submitCertificationInfo(OrgCertificationData data) {
        // Only a complete form reaches the model, which receives the whole data object through
        // upLoadIdImage; otherwise a fill-out prompt is shown.
        if (isEnoughInfo(data)) {
            mModel.upLoadIdImage(data);
        } else {
            ToastUtil.normal(R.string.please_fill_out_info);
        }
    }

    /**
     * Returns false at the first missing field. A text value equal to the please_select string
     * counts as unset, so a field still showing that placeholder fails just like an empty one.
     */
    private boolean isEnoughInfo(OrgCertificationData data) {
        if (data.getCertificate() == null || data.getCertificate().size() == 0) {
            return false;
        }
        if (StringUtil.isEmpty(data.getPortrait())) {
            return false;
        }
        if (StringUtil.isEmpty(data.getRealname())) {
            return false;
        }
        if (StringUtil.isEmpty(data.getRoleParentId())) {
            return false;
        }
        if (StringUtil.isEmpty(data.getType()) || data.getType().equals(CommonUtil.getString(R.string.please_select))) {
            return false;
        }
        // Level is required only when the role parent equals this literal, the same literal
        // CategoryCallback uses to set isHospital.
        if (data.getRoleParent().equals("医疗机构")) {
            if (StringUtil.isEmpty(data.getLevel()) || data.getLevel().equals(CommonUtil.getString(R.string.please_select))) {
                return false;
            }
        }
        if (StringUtil.isEmpty(data.getAddress()) || data.getAddress().equals(CommonUtil.getString(R.string.please_select))) {
            return false;
        }
        if (StringUtil.isEmpty(data.getPhone())) {
            return false;
        }
        if (StringUtil.isEmpty(data.getIntroduce())) {
            return false;
        }
        if (data.getPhotos() == null || data.getPhotos().size() == 0) {
            return false;
        }
        return true;
    }

    @Override
    public void onGetOrganizeCategory(List<ProfessionData> categories) {
        // A null or empty list opens no popup. Each response builds a new window and callback
        // rather than reusing the previous one.
        if (categories != null && categories.size() > 0) {
            this.categories = categories;
            categoryWindows = new AloneWheelWindow(getContext(), new CategoryCallback());
            categoryWindows.setWheelOptions(getProfessionName(categories));
            categoryWindows.show();
        }
    }

    @Override
    public void onGetOrganizeAttribute(List<String> attributes) {
        if (attributes != null) {
            attributeWindows = new AloneWheelWindow(getContext(), new AttributeCallback());
            attributeWindows.setWheelOptions(attributes);
            attributeWindows.show();
        }
    }

    @Override
    public void onGetHospitalLevel(List<String> levels) {
        if (levels != null) {
            hospitalLevelWindows = new AloneWheelWindow(getContext(), new HospitalLevelCallback());
            hospitalLevelWindows.setWheelOptions(levels);
            hospitalLevelWindows.show();
        }
    }

    /**
     * Dispatches on resultCode, not requestCode: 1001 brings a portrait path, 1002 an AddressData,
     * and 1003 the introduction text and image list that
     * OrganizeIntroducePresenter.returnIntroduce sets.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 1001:
                String icon = data.getStringExtra("data");
                if (!StringUtil.isEmpty(icon)) {
                    getView().showPortrait(icon);
                }
                break;
            case 1002:
                AddressData addressData = (AddressData) data.getSerializableExtra("data");
                if (addressData != null) {
                    getView().showAddress(addressData);
                }
                break;
            case 1003:
                String introduce = data.getStringExtra("introduce");
                ArrayList<String> imgUrls = data.getStringArrayListExtra("imgUrls");
                // Both extras are forwarded as read, without the empty checks used for the other
                // two codes.
                getView().showIntroduce(introduce, imgUrls);
                break;
        }
    }

    private class HospitalLevelCallback implements AloneWheelWindow.onSelectOptionCallback {
        @Override
        public void onSelectOption(String option, int position) {
            if (!StringUtil.isEmpty(option)) {
                getView().showHospitalLevel(option);
            }
        }
    }

    private class CategoryCallback implements AloneWheelWindow.onSelectOptionCallback {
        @Override
        public void onSelectOption(String option, int position) {
            // The position indexes categories directly, because the wheel options were built from
            // the same list in the same order.
            if (categories != null && categories.get(position) != null) {
                boolean isHospital = categories.get(position).getName().equals("医疗机构");
                getView().showOrganizeCategory(categories.get(position), isHospital);
            }
        }
    }

    private class AttributeCallback implements AloneWheelWindow.onSelectOptionCallback {
        @Override
        public void onSelectOption(String option, int position) {
            if (!StringUtil.isEmpty(option)) {
                getView().showOrganizeAttribute(option);
            }
        }
    }

    /**
     * Keeps list order, so wheel index i names categories.get(i); for example, a second option
     * picked at position 1 maps to categories.get(1).
     */
    private List<String> getProfessionName(List<ProfessionData> categories) {
        List<String> names = new ArrayList<>();
        for (ProfessionData data : categories) {
            names.add(data.getName());
        }
        return names;
    }

    /**
     * A successful submission closes the screen; the context must be an Activity for this cast.
     */
    @Override
    public void onGetSubmitInfoSuccess() {
        ((Activity) getContext()).finish();
    }
}
