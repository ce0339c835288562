/*
 * Passes label-list work between a view and a LabelListModel. bindModel creates the model with the
 * tag and with this presenter as its callback. The getLabelList and sumbitLabel requests go to
 * that model, and its onGetLabelList and onSumbitLabelData results go back to the view. bindModel
 * has to run before any request.
 */
package com.fentedor.mediclientcbd.ui.label.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.fentedor.mediclientcbd.ui.label.bean.LabelListBean;
import com.fentedor.mediclientcbd.ui.label.contract.LabelListContract;
import com.fentedor.mediclientcbd.ui.label.model.LabelListModel;

import java.util.List;

public class LabelListPresenter extends BasePresenter<LabelListContract.view> implements LabelListContract.callback,LabelListContract.presenter {
    private LabelListModel mModel;
    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model gets this presenter as its callback, so the model's results come back through
        // onGetLabelList and onSumbitLabelData.
        mModel = new LabelListModel(tag,this);
    }

    @Override
    public void getLabelList(String memberGuid) {
        // A request made before bindModel has run is dropped with no error and no call to the
        // view.
        if (mModel != null){
            mModel.getLabelListData(memberGuid);
        }
    }

    public LabelListPresenter(Context context) {
        super(context);
    }

    @Override
    public void onGetLabelList(LabelListBean.DataBean data) {
        getView().showLabelListData(data);
    }

    @Override
    public void onSumbitLabelData() {
        getView().showLabelSuccess();
    }

    @Override
    public void sumbitLabel(String memberGuid, List<LabelListBean.DataBean.MemberLabelSelectBean.PersonalLabelListBean> categoryIdList) {
        mModel.sumbitLabel(memberGuid,categoryIdList);
    }
}
