/*
 * Loads pending friend applications and accepts them by passing requests to a FriendApplyModel
 * built in bindModel, then relays the model's callbacks to the view. A null or empty result shows
 * the no-apply message instead of a list.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.FriendApplyData;
import com.fentedor.mediclientcbd.ui.contacts.contract.FriendApplyContract;
import com.fentedor.mediclientcbd.ui.contacts.model.FriendApplyModel;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

public class FriendApplyPresenter extends BasePresenter<FriendApplyContract.view> implements FriendApplyContract.presenter, FriendApplyContract.callback {
    private FriendApplyModel mModel;

    public FriendApplyPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String child_uuid) {
        super.bindModel(child_uuid);
        mModel = new FriendApplyModel(child_uuid,this);
    }

    @Override
    public void loadApplyList() {
        if (mModel != null) {
            mModel.getApplyList();
        }
    }

    @Override
    public void acceptFriendApply(String applyId) {
        // Blank ids never reach the model. This path uses the model directly, so it relies on
        // bindModel having run first.
        if (!StringUtil.isEmpty(applyId)) {
            mModel.acceptApply(applyId);
        }
    }

    @Override
    public void onGetApplyList(List<FriendApplyData> list) {
        if (list != null && !list.isEmpty()) {
            getView().showApplyList(list);
        } else {
            getView().showEmpty(CommonUtil.getString(R.string.no_apply));
        }
    }

    @Override
    public void onGetAcceptApplySuccess() {
        getView().acceptApplySuccess();
    }
}
