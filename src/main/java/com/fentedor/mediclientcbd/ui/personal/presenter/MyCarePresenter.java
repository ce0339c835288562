/*
 * Loads the user's care list and saves a selection as a single comma-joined id string through
 * MyCareModel, passing loading state and results on to the view. start must run before the other
 * methods because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.app.Activity;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.CareBean;
import com.fentedor.mediclientcbd.ui.personal.contract.MyCareContarct;
import com.fentedor.mediclientcbd.ui.personal.model.MyCareModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

/**
 * Description:    新增关注的presenter
 */
public class MyCarePresenter implements MyCareContarct.presenter, MyCareContarct.onGetMyCareListener {

    private MyCareContarct.view view;
    private MyCareModel model;
    private Activity mContext;

    /**
     * Rebuilt on every save and read only within saveCare.
     */
    private StringBuilder careId;

    public MyCarePresenter(Activity activity, MyCareContarct.view view) {
        mContext = activity;
        this.view = view;
    }

    @Override
    public void start() {
        model = new MyCareModel(this);
    }

    @Override
    public void getMyCareList() {
        model.getMyCareList();
    }

    @Override
    public void saveCare(List<CareBean> list) {
        // An empty or null selection only produces a toast, and no request is sent.
        if (list == null||list.isEmpty()){
            ToastUtil.showMessage("请至少选择一项");
            return;
        }
        careId = new StringBuilder();
        // Ids are joined with commas and no separator after the last one. For example, items with
        // ids 3, 7 and 9 give "3,7,9".
        for (int i = 0; i < list.size(); i++) {
            careId.append(list.get(i).getId());
            if (i < list.size() - 1)
                careId.append(",");
        }
        model.saveCare(careId.toString());
    }

    @Override
    public void onGetMyCareList(List<CareBean> list) {
        // A null or empty list is not shown, so the view keeps whatever it displayed before.
        if (list != null && !list.isEmpty())
            view.showMyCareList(list);
    }

    @Override
    public void onGetSaveCare() {
        ToastUtil.showMessage(R.string.save_success);
        view.showSaveCare();
    }

    @Override
    public void showLoading(String message) {
        view.showLoading(message);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }
}
