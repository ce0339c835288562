/*
 * Drives a team contact list screen: getMyTeamList asks the model for type "2" contacts, and the
 * model answers through onGetMyTeamList. That callback builds an adapter and tells the view, and
 * the view then hands its recycler to showMyTeamList to attach it. A row click asks the model for
 * a session id, and onGetSessionId opens the chat screen with it; a child-view click opens that
 * member's homepage. editMyTeam opens the contact selector preloaded with the ids of the loaded
 * contacts. bindModel must run first, since every model call is skipped while mModel is null.
 */
package com.fentedor.mediclientcbd.ui.contacts.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.contacts.SelectContactsActivity;
import com.fentedor.mediclientcbd.ui.contacts.adapter.MyAssistantAdapter;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyTeamContract;
import com.fentedor.mediclientcbd.ui.contacts.model.MyTeamModel;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTeamPresenter extends BasePresenter<MyTeamContract.view> implements MyTeamContract.presenter, MyTeamContract.callback
        , BaseRecyclerViewAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private MyTeamModel mModel;
    private MyAssistantAdapter mAdapter;

    public MyTeamPresenter(Context context) {
        super(context);
    }

    private List<ContactsData> contacts = new ArrayList<>();

    /**
     * Copies user ids in list order; returns an empty list before any result arrives, or when the
     * latest result was null or empty.
     */
    private ArrayList<String> getCurrentList() {
        ArrayList<String> mList = new ArrayList<>();
        if (contacts.size() > 0) {
            for (ContactsData data : contacts) {
                mList.add(data.getUserId());
            }
        }
        return mList;
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        // The model gets this presenter as its callback, which is how onGetMyTeamList and
        // onGetSessionId are reached.
        mModel = new MyTeamModel(tag, this);
    }


    @Override
    public void editMyTeam() {
        Bundle bundle = new Bundle();
        bundle.putString("title", CommonUtil.getString(R.string.team_manager));
        // The "2" here is the same type value that getMyTeamList sends to the model.
        bundle.putString("type", "2");
        bundle.putStringArrayList("data", getCurrentList());
        ActivityStartUtil.gotoActivity(getContext(), SelectContactsActivity.class, bundle);
    }

    @Override
    public void getMyTeamList() {
        // Cleared first so that, until a non-empty result lands, editMyTeam passes no ids to the
        // selector.
        contacts = new ArrayList<>();
        if (mModel != null) {
            mModel.getMyTeamList("2");
        }
    }


    @Override
    public void onGetMyTeamList(List<ContactsData> contacts) {
        if (contacts != null && contacts.size() > 0) {
            this.contacts = contacts;
            // A fresh adapter is built for each result; it only appears once the view calls
            // showMyTeamList.
            mAdapter = new MyAssistantAdapter(getContext(), this.contacts);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
            getView().showMyTeamList();
        } else {
            getView().showMyTeamListEmpty();
        }
    }

    @Override
    public void showMyTeamList(XRecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // Before the first non-empty result there is nothing to attach, so the call does nothing.
        if (mAdapter == null) {
            return;
        }
        recyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onItemClick(View itemView, Object object, int position) {
        if (mModel != null) {
            // The row object is cast to ContactsData; the chat opens later, in onGetSessionId.
            mModel.getSessionId(((ContactsData) object).getUserId());
        }
    }

    @Override
    public void onGetSessionId(String sessionId) {
        // With no session id, no chat screen is opened.
        if (StringUtil.isEmpty(sessionId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class,bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes the list of the clicked adapter, which holds the rows on screen.
        bundle.putString("memberId", ((ContactsData) adapter.getItem(position)).getUserId());
        ActivityStartUtil.gotoActivity(getContext(), MyHomepageActivity.class, bundle);
    }
}
