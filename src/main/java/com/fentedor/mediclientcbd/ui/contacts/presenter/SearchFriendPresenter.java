/*
 * Searches for a member by id: searchFriend forwards a non-empty id to the model, which reports
 * through onGetSearchMember. The view's showSearchSuccess then receives a success flag with the
 * member data, or false with null. bindModel must run before searchFriend so that mModel is set.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.content.Context;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.ui.contacts.contract.SearchFriendContract;
import com.fentedor.mediclientcbd.ui.contacts.model.SearchFriendModel;

public class SearchFriendPresenter extends BasePresenter<SearchFriendContract.view> implements SearchFriendContract.presenter, SearchFriendContract.callback {


    private SearchFriendModel mModel;

    public SearchFriendPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new SearchFriendModel(tag, this);
    }


    /**
     * 搜索好友
     *
     * @param id
     */
    @Override
    public void searchFriend(String id) {
        // An empty id never reaches the model, so the view gets no result call at all.
        if (StringUtil.isEmpty(id)) {
            return;
        }
        mModel.searchMember(id);
    }

    /**
     * 获取用户信息
     *
     * @param memberInfoData
     */
    @Override
    public void onGetSearchMember(MemberInfoData memberInfoData) {
        if (memberInfoData != null) {
            getView().showSearchSuccess(true, memberInfoData);
        } else {
            getView().showSearchSuccess(false,null);
        }
    }
}
