/*
 * Sends a group rename to SetGroupNameModel. When the model calls back with success, it writes the
 * new name into SessionCacheManager and then tells the view. bindModel must run first so that
 * mModel exists; an empty group id is dropped without a request, while the name is passed on
 * unchecked.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.ui.chat.contract.SetGroupNameContract;
import com.fentedor.mediclientcbd.ui.chat.model.SetGroupNameModel;

public class SetGroupNamePresenter extends BasePresenter<SetGroupNameContract.view>
  implements SetGroupNameContract.presenter,SetGroupNameContract.callback {

  private SetGroupNameModel mModel;

  public SetGroupNamePresenter(Context context) {
    super(context);
  }

  @Override
  public void bindModel(String memberId) {
    super.bindModel(memberId);
    mModel = new SetGroupNameModel(memberId,this);
  }

  @Override
  public void updateGroupName(String groupChatId, String groupName) {
    if (!StringUtil.isEmpty(groupChatId)){
      mModel.updateGroupName(groupChatId,groupName);
    }
  }

  @Override
  public void onGetUdpateGroupName(String groupChatId, String groupName) {
    // The cache is updated before the view is told, so anything the view refreshes on success
    // already sees the new name.
    SessionCacheManager.getInstance().updateSession(groupChatId,groupName);
    getView().showUpdateGroupNameSuccess();
  }
}
