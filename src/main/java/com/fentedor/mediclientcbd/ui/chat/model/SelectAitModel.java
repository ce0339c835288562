/*
 * Fetches a session's group members and hands them to the contract callback with the current
 * user's entry removed. getGroupList sends the GET. On a non-null parse result it passes the
 * member list through filterSelf, which asks MemberCacheManager which entry belongs to the user.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.data.parse.ParseChatGroupData;
import com.fentedor.mediclientcbd.ui.chat.contract.SelectAitContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectAitModel {

    private String tag;
    private SelectAitContract.callback mCallback;

    public SelectAitModel(String tag, SelectAitContract.callback callback){
        this.tag = tag;
        this.mCallback = callback;
    }

    /**
     * Removes at most one entry, the first whose user id isSelf reports, and changes the passed
     * list itself. The break right after list.remove is needed because advancing the iterator
     * after removing through the list would throw ConcurrentModificationException. A null list
     * becomes a new empty list, so the callback never receives null from here.
     */
    private List<ChatInfoData> filterSelf(List<ChatInfoData> list){
        if(list != null){
            Iterator<ChatInfoData> it = list.iterator();
            while (it.hasNext()){
                ChatInfoData item = it.next();
                if(MemberCacheManager.getInstance().isSelf(item.getUserId())){
                    list.remove(item);
                    break;
                }
            }
        }else{
            list = new ArrayList<ChatInfoData>();
        }
        return list;
    }

    public void getGroupList(String sessionId){
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        HttpUtil.getInstance().httGet("/group/members/", params, new ParseCallback<ParseChatGroupData>(){
            @Override
            public void onAfter(int id) {
                super.onAfter(id);

                mCallback.hideLoading();
            }

            @Override
            public void onBefore(int id) {
                super.onBefore(id);

                mCallback.showLoading("");
            }

            @Override
            public void onSuccess(ParseChatGroupData parseData, ResponseCode response, int id) {

                // A null parse result sends nothing to the callback.
                if(parseData != null){
                    mCallback.onGetGroupMemberList(filterSelf(parseData.getMemberList()));
                }
            }
        }, tag);
    }
}
