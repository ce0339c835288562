/*
 * Loads the selectable care groups and saves the user's picks. Each request checks connectivity
 * first, and the model's results are relayed to the view. start() creates the model and must come
 * before the other calls.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.CareBean;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectCareContract;
import com.fentedor.mediclientcbd.ui.personal.model.SelectCareModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class SelectCarePresenter implements SelectCareContract.presenter, SelectCareContract.SelectCareListener {
    private Context mContext;
    private SelectCareContract.view mView;
    private SelectCareModel mModel;

    public SelectCarePresenter(Context mContext, SelectCareContract.view mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void start() {
        mModel = new SelectCareModel(this);
    }

    @Override
    public void showLoading(String message) {
        mView.showLoading(message);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getCareGroupList() {
        if(NetWorkUtil.isAvailable(mContext)){
            mModel.getCareGroupList();
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void saveCareGroup(List<CareBean> careBeans) {
        if(NetWorkUtil.isAvailable(mContext)){
            // A null or empty selection is stopped with a literal toast message, so the model
            // never receives an empty id string.
            if(careBeans!=null&&!careBeans.isEmpty()){
                // Ids are joined with commas and no spaces, so ids 3, 7 and 9 become "3,7,9".
                StringBuilder app = new StringBuilder();
                for(int i=0;i<careBeans.size();i++){
                    app.append(careBeans.get(i).getId());
                    if(i<careBeans.size()-1){
                        app.append(",");
                    }
                }
                mModel.saveCareGroup(app.toString());
            }else{
                ToastUtil.showMessage("至少选择一项");
            }
        }else{
            ToastUtil.showMessage(R.string.check_network);
        }
    }

    @Override
    public void onGetCareGroupList(List<CareGroup> data) {
        // A null or empty result switches the view to its empty state instead of showing an empty
        // group list.
        if(data!=null&&!data.isEmpty()){
            mView.showCareGroupList(data);
        }else{
            mView.showEmpty("");
        }
    }

    @Override
    public void onGetSuccess() {
        mView.showSuccess();
    }
}
