/*
 * Multi-select for specialties, capped at four. getSpecialtyList requests the list for a content
 * string, seeds the already selected ids and binds a fresh adapter. When the list arrives, items
 * with those ids are marked checked and collected. Toggling updates both the id list and the
 * object list, and returnSelectSpecialties sends the collected objects back under "specialty" with
 * result code 1006 and closes the activity.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.SpecialtyData;
import com.fentedor.mediclientcbd.ui.certification.adapter.SpecialtyAdapter;
import com.fentedor.mediclientcbd.ui.certification.contract.SelectSpecialtyContract;
import com.fentedor.mediclientcbd.ui.certification.model.SelectSpecialtyModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectSpecialtyPresenter extends BasePresenter<SelectSpecialtyContract.view> implements SelectSpecialtyContract.presenter, SelectSpecialtyContract.callback, SpecialtyAdapter.OnCheckCallback {
    private SelectSpecialtyModel mModel;
    private SpecialtyAdapter mAdapter;
    /**
     * Selected ids and the matching SpecialtyData objects; onCheck and setSelectData keep the two
     * in step.
     */
    private List<String> selectedSpecialties = new ArrayList<>();
    private List<SpecialtyData> specialtyData = new ArrayList<>();

    public SelectSpecialtyPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String token) {
        super.bindModel(token);
        mModel = new SelectSpecialtyModel(token, this);
    }

    @Override
    public void getSpecialtyList(XRecyclerView list, List<String> selectedSpecialties, String content) {
        if (mModel != null) {
            mModel.getSpecialtyList(content);
            // Only a non-empty list replaces the default, and it is the caller's own list object,
            // so later adds and removes change it too.
            if (selectedSpecialties != null && selectedSpecialties.size() > 0) {
                this.selectedSpecialties = selectedSpecialties;
            }
            mAdapter = new SpecialtyAdapter(getContext(), new ArrayList<SpecialtyData>());
            list.setAdapter(mAdapter);
            mAdapter.setOnCheckCallback(this);
        }
    }

    @Override
    public void onCheck(SpecialtyData data, int pos) {
        // With four ids selected, checking a fifth shows a warning, while unchecking is always
        // allowed.
        if (selectedSpecialties.size() >= 4 && !data.isIschecked()) {
            ToastUtil.normal(R.string.specialty_more_warning);
        } else {
            data.setIschecked(!data.isIschecked());
            if (data.isIschecked()) {
                specialtyData.add(data);
                selectedSpecialties.add(data.getId());
            } else {
                // Removes the object by equality and the id by string equality.
                specialtyData.remove(data);
                selectedSpecialties.remove(data.getId());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetSpecialtyList(List<SpecialtyData> specialties) {
        if (specialties != null) {
            mAdapter.replaceAll(setSelectData(specialties));
        }
    }

    @Override
    public void returnSelectSpecialties() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The cast holds because specialtyData is created as an ArrayList and never reassigned.
        bundle.putParcelableArrayList("specialty", (ArrayList<SpecialtyData>) specialtyData);
        intent.putExtra("specialty", bundle);
        ((Activity) getContext()).setResult(1006, intent);
        ((Activity) getContext()).finish();
    }

    private List<SpecialtyData> 	setSelectData(List<SpecialtyData> specialties) {
        // For each fetched item whose id is selected, any stored object with that id is removed
        // before the new item is added. Each selected id therefore keeps a single object, the one
        // from the latest list. For example, with id s1 selected, a fresh s1 item replaces the old
        // one and is marked checked.
        if (selectedSpecialties.size() > 0) {
            for (SpecialtyData spec : specialties) {
                for (String id : selectedSpecialties) {
                    if (spec.getId().equals(id)) {
                        for (int i = specialtyData.size() - 1; i >= 0; i--) {
                            if (id.equals(specialtyData.get(i).getId())) {
                                specialtyData.remove(i);
                            }
                        }
                        specialtyData.add(spec);
                        spec.setIschecked(true);
                    }
                }
            }
        }
        return specialties;
    }
}
