/*
 * Two-level department picker: the model loads parent departments, each holding its child
 * departments. start builds one adapter per level, and showDepartment attaches them and, once data
 * is loaded, marks and scrolls to the current department. Clicking a parent swaps in its children,
 * and clicking a child passes it to the view. start must run before showDepartment, because
 * showDepartment attaches the adapters start creates.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.content.Context;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.DepartmentData;
import com.fentedor.mediclientcbd.ui.certification.adapter.DepartmentAdapter;
import com.fentedor.mediclientcbd.ui.certification.contract.SelectDepartmentContract;
import com.fentedor.mediclientcbd.ui.certification.model.SelectDepartmentModel;

import java.util.ArrayList;
import java.util.List;

public class SelectDepartmentPresenter extends BasePresenter<SelectDepartmentContract.view> implements SelectDepartmentContract.presenter, SelectDepartmentContract.callback {
    private SelectDepartmentModel mModel;
    private List<DepartmentData> parentOptions;
    /**
     * Children of the currently shown parent.
     */
    private List<DepartmentData> sonOptions;

    /**
     * Positions used to scroll both lists to the current department in showDepartment.
     */
    private int parentSelect;
    private int sonSelect;

    private DepartmentAdapter parentAdapter;
    private DepartmentAdapter sonAdapter;

    public SelectDepartmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String token) {
        super.bindModel(token);
        mModel = new SelectDepartmentModel(token, this);
    }

    @Override
    public void getDepartmentList(String hospitalId) {
        if (mModel != null) {
            mModel.getDepartmentList(hospitalId);
        }
    }

    @Override
    public void onGetDepartmentListSuccess(List<DepartmentData> options) {
        // Only stores the list and notifies the view; the adapters are filled later in
        // showDepartment.
        parentOptions = options;
        getView().showDepartmentList();
    }

    @Override
    public void showDepartment(XRecyclerView parentList, XRecyclerView sonList, DepartmentData data) {
        // Adapters come from start(), so start must already have run.
        parentList.setAdapter(parentAdapter);
        sonList.setAdapter(sonAdapter);
        // Without a loaded, non-empty list the adapters are attached but not refilled.
        if (parentOptions != null && !parentOptions.isEmpty()) {
            setOptionData(data);
            parentAdapter.replaceAll(parentOptions);
            sonAdapter.replaceAll(sonOptions);
            parentList.scrollToPosition(parentSelect);
            sonList.scrollToPosition(sonSelect);
        }
    }

    @Override
    public void start() {
        super.start();
        // The two adapters differ only in the third constructor argument and in their click
        // listeners.
        parentAdapter = new DepartmentAdapter(getContext(), new ArrayList<DepartmentData>(), true);
        sonAdapter = new DepartmentAdapter(getContext(), new ArrayList<DepartmentData>(), false);
        parentAdapter.setOnItemClickListener(new ParentOnItemClickListener());
        sonAdapter.setOnItemClickListener(new SonOnItemClickListener());
    }

    /**
     * Defaults to the first parent and its children with both indexes at 0. With data, the parent
     * whose id equals data.getParentId() is marked, and among its children only the one whose id
     * equals data.getId() is marked. For example, parents [A, B] with data in B's children [W, X]
     * as X give parentSelect 1, sonSelect 1, and B's children. If no parent matches, the defaults
     * stay and every parent flag is cleared; with null data no flag is touched.
     */
    private void setOptionData(DepartmentData data) {
        sonOptions = parentOptions.get(0).getContents();
        sonSelect = 0;
        parentSelect = 0;
        if (data != null) {
            for (int i = 0; i < parentOptions.size(); i++) {
                if (parentOptions.get(i).getId().equals(data.getParentId())) {
                    parentSelect = i;
                    parentOptions.get(i).setSelect(true);
                    sonOptions = parentOptions.get(i).getContents();
                    for (int j = 0; j < sonOptions.size(); j++) {
                        if (sonOptions.get(j).getId().equals(data.getId())) {
                            sonSelect = j;
                            sonOptions.get(j).setSelect(true);
                        } else {
                            sonOptions.get(j).setSelect(false);
                        }
                    }
                } else {
                    parentOptions.get(i).setSelect(false);
                }
            }
        }

    }


    private class ParentOnItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View v, Object item, int pos) {
            // Clearing every parent first leaves exactly one marked. Child flags and the scroll
            // indexes are not updated here.
            for (DepartmentData parent : parentOptions) {
                parent.setSelect(false);
            }
            parentOptions.get(pos).setSelect(true);
            parentAdapter.replaceAll(parentOptions);
            sonAdapter.replaceAll(parentOptions.get(pos).getContents());
        }
    }

    private class SonOnItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View v, Object item, int pos) {
            // The clicked item is cast to DepartmentData before it reaches the view.
            getView().selectDepartment((DepartmentData) item);
        }
    }
}
