/*
 * Loads the member details for the personal-info page and sends gender changes, both through
 * PersonalInfoModel. Results come back as callbacks: member info fills the view and maps the
 * real-name status to a label, and a gender update shows a toast.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalInfoContract;
import com.fentedor.mediclientcbd.ui.personal.model.PersonalInfoModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class PersonalInfoPresenter extends BasePresenter< PersonalInfoContract.view > implements
        PersonalInfoContract.presenter, PersonalInfoContract.callback {

    private PersonalInfoModel mModel;

    public PersonalInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new PersonalInfoModel(tag, this);
    }

    @Override
    public void loadMemberInfo() {
        // The model is null until bindModel runs, so calls made earlier are dropped rather than
        // sent.
        if (mModel != null ) {
            mModel.loadMemberInfo();
        }
    }

    @Override
    public void onGetMemberInfo(MemberInfoData data) {
        if (data != null) {
            getView().showMemberInfo(data);
            int status = data.getRealnameStatus();
            // Status 1 shows the in-audit text and 2 the passed text; every other value, such as
            // 0, shows the prompt text.
            switch (status) {
                case 1:
                    getView().showIdentityStatus(CommonUtil.getString(R.string.in_audit));
                    break;
                case 2:
                    getView().showIdentityStatus(CommonUtil.getString(R.string.identity_pass));
                    break;
                default:
                    getView().showIdentityStatus(CommonUtil.getString(R.string.identity_go));
                    break;
            }
        }
    }

    @Override
    public void updateGender(String gender) {
        if (mModel != null) {
            mModel.updateGender(gender);
        }
    }

    @Override
    public void onGetUpdateGenderSuccess(String gender) {
        // The toast shows the gender string that was sent, since the model echoes it back.
        ToastUtil.normal(gender);
    }
}
