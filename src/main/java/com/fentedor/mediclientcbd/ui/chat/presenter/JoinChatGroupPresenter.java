/*
 * Forwards group lookups and join requests from the view to a JoinChatGroupModel, which reports
 * back through this presenter's callback methods; those results are passed on to the view.
 * bindModel must run first, because both requests are dropped without a word while mModel is null
 * or the id is empty.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.contract.JoinChatGroupContract;
import com.fentedor.mediclientcbd.ui.chat.model.JoinChatGroupModel;

public class JoinChatGroupPresenter extends BasePresenter<JoinChatGroupContract.view>
  implements JoinChatGroupContract.presenter, JoinChatGroupContract.callback {

  private JoinChatGroupModel mModel;

  public JoinChatGroupPresenter(Context context) {
    super(context);
  }

  @Override
  public void bindModel(String memberId) {
    super.bindModel(memberId);
    // The model gets this presenter as its callback, so it is the model that drives onGetGroupInfo
    // and onGetJoinChatGroup.
    mModel = new JoinChatGroupModel(memberId,this);
  }

  @Override
  public void getGroupInfo(String groupChatId) {
    if (mModel != null && !StringUtil.isEmpty(groupChatId)){
      mModel.getGroupInfo(groupChatId);
    }
  }

  @Override
  public void joinGroupChat(String suid) {
    if (mModel != null && !StringUtil.isEmpty(suid)){
      mModel.joinGroupChat(suid);
    }
  }

  @Override
  public void onGetGroupInfo(ChatInfoData sessionInfo) {
    // A null lookup result is ignored and leaves the view unchanged.
    if (sessionInfo != null){
      getView().showGroupInfo(sessionInfo);
    }
  }

  @Override
  public void onGetJoinChatGroup(String sessionId) {
    // Passes the session id straight to the view without checking it, unlike the group-info path.
    getView().joinChatGroupSuccess(sessionId);
  }
}
