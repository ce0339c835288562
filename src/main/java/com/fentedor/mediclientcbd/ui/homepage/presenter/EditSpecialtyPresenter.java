/*
 * Lets the user choose up to four specialties of a department and submits their ids as JSON.
 * getSpecialtyList seeds currentSpecialties from the existing profile, requests the department's
 * list and attaches an empty adapter. When the list arrives, entries whose id matches a current
 * selection are marked checked. Each check toggle updates both the item's flag and
 * currentSpecialties. submitSelectSpecialties serialises that list, and the success callback
 * passes it back to the view.
 */
package com.fentedor.mediclientcbd.ui.homepage.presenter;

import android.content.Context;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.HomepageInfoData;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.ui.homepage.adapter.EditSpecialtyAdapter;
import com.fentedor.mediclientcbd.ui.homepage.contract.EditSpecialtyContract;
import com.fentedor.mediclientcbd.ui.homepage.model.EditSpecialtyModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EditSpecialtyPresenter extends BasePresenter<EditSpecialtyContract.view> implements EditSpecialtyContract.presenter,
        EditSpecialtyContract.callback, EditSpecialtyAdapter.OnCheckCallback {
    private EditSpecialtyModel mModel;
    private EditSpecialtyAdapter mAdapter;
    /**
     * Selected specialties. Its size enforces the cap of four, and it must be non-empty to submit.
     */
    private List<SpecialtyData> currentSpecialties = new ArrayList<>();

    public EditSpecialtyPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String TAG) {
        super.bindModel(TAG);
        mModel = new EditSpecialtyModel(TAG, this);
    }

    @Override
    public void getSpecialtyList(XRecyclerView mSpecialtyList, HomepageInfoData data) {
        mModel.getSpecialtyList(data.getDepartmentId());
        // A profile list whose first element is null counts as no existing selection.
        if (data.getSpecialty() != null && data.getSpecialty().size() > 0 && data.getSpecialty().get(0) != null) {
            currentSpecialties = data.getSpecialty();
        }

        mAdapter = new EditSpecialtyAdapter(getContext(), new ArrayList<>());
        mSpecialtyList.setAdapter(mAdapter);
        mAdapter.setOnCheckCallback(this);

    }

    @Override
    public void onCheck(SpecialtyData data, int position) {
        // Checking a fifth item is refused with a toast, but unchecking is always allowed. For
        // example, with four selected, tapping an unchecked item shows the warning and changes
        // nothing.
        if (currentSpecialties.size() >= 4 && !data.isIschecked()) {
            ToastUtil.normal(R.string.specialty_more_warning);
        } else {
            data.setIschecked(!data.isIschecked());
            if (data.isIschecked()) {
                currentSpecialties.add(data);
            } else {
                // Matches by id rather than by object, so a selection seeded from the profile can
                // be removed by unchecking the matching server item.
                for (int i = 0; i < currentSpecialties.size(); i++) {
                    if (data.getId().equals(currentSpecialties.get(i).getId())) {
                        currentSpecialties.remove(i);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetSpecialtyList(List<SpecialtyData> data) {
        if (data != null && data.size() > 0) {
            mAdapter.replaceAll(setSpecialties(data));
        }
    }

    @Override
    public void submitSelectSpecialties() {
        if (currentSpecialties.size() > 0) {
            mModel.submitSpecialty(getSpecialtyInfo());
        } else {
            ToastUtil.normal(R.string.please_edit_specialty);
        }
    }

    @Override
    public void onGetEditInfoSuccess() {
        getView().showSubmitSpecialty(currentSpecialties);
    }

    /**
     * Collects the ids in selection order and serialises that string list with JsonUtil.
     */
    private String getSpecialtyInfo() {
        List<String> strings = new ArrayList<>();

        for (SpecialtyData data : currentSpecialties) {
            strings.add(data.getId());
        }

        return JsonUtil.toJsonString(strings);
    }

    /**
     * 判断原有专科
     */
    private List<SpecialtyData> setSpecialties(List<SpecialtyData> data) {
        // Marks matching server entries in place and returns the same list, so the adapter
        // receives items whose checked flag already reflects the profile.
        if (currentSpecialties.size() > 0) {
            for (SpecialtyData selectedData : currentSpecialties) {
                for (SpecialtyData specialtyData : data) {
                    if (selectedData.getId().equals(specialtyData.getId())) {
                        specialtyData.setIschecked(true);
                    }
                }
            }
        }
        return data;
    }
}
