/*
 * Lets the user pick a parent role from a profession list the server supplies, shown in a
 * single-column wheel popup, then submits that choice and reports it to the view. setRoleParent
 * requests the list and creates the popup. onGetRoleParent fills the popup and shows it. The
 * popup's selection callback submits the chosen id, and onGetSubmitRoleParentSuccess passes the
 * remembered name to the view. The profession list and the chosen name stay in fields between
 * these asynchronous steps.
 */
package com.fentedor.mediclientcbd.ui.homepage.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.ProfessionData;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditInformationContract;
import com.fentedor.mediclientcbd.ui.homepage.model.EditInformationModel;
import com.fentedor.mediclientcbd.widget.popupwindow.AloneWheelWindow;

import java.util.ArrayList;
import java.util.List;

public class EditInformationPresenter extends BasePresenter<EditInformationContract.view> implements EditInformationContract.presenter,
        EditInformationContract.callback {
    private AloneWheelWindow roleParentWindow;
    private EditInformationModel mModel;
    private List<ProfessionData> professions;
    /**
     * Name picked in the wheel, held until the server confirms the submission.
     */
    private String roleParent;

    public EditInformationPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new EditInformationModel(TAG, this);
    }

    @Override
    public void setRoleParent() {
        if (mModel != null) {
            mModel.getRoleParent();
            roleParentWindow = new AloneWheelWindow(getContext(), new RoleParentCallback());
        }
    }

    /**
     * Builds the wheel labels in list order, so a wheel position indexes straight back into
     * professions.
     */
    private List<String> getProfessionName(List<ProfessionData> data) {
        List<String> professionNames = new ArrayList<>();
        for (ProfessionData professionData : data) {
            professionNames.add(professionData.getName());
        }

        return professionNames;
    }

    private class RoleParentCallback implements AloneWheelWindow.onSelectOptionCallback {

        @Override
        public void onSelectOption(String data, int position) {
            // Uses position as an index into professions, matching the order from
            // getProfessionName. Entries with an empty id are not submitted.
            if (professions != null && !StringUtil.isEmpty(professions.get(position).getId())) {
                roleParent = data;
                mModel.submitRoleParent(professions.get(position).getId());
            }
        }
    }

    @Override
    public void onGetRoleParent(List<ProfessionData> data) {
        // A null or empty list leaves professions unchanged and the popup unshown.
        if (data != null && data.size() > 0) {
            professions = data;
            roleParentWindow.setWheelOptions(getProfessionName(professions));
            roleParentWindow.show();
        }
    }

    @Override
    public void onGetSubmitRoleParentSuccess() {
        getView().showRoleParent(roleParent);
    }
}
