/*
 * Shows the user's assistants and opens chats, profiles or the assistant editor from them.
 * getAssistantList clears the held contacts and asks the MyAssistantModel for the list.
 * onGetAssistantList keeps the returned list, builds an adapter over it with this presenter as
 * both click listeners, and tells the view, which then calls showAssistantList to attach that
 * adapter. A row tap requests a session id, and the chat opens only when a non-empty id comes
 * back. The adapter, the click handlers and the editor launch all share the contacts field, so
 * clicked positions index into it directly.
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
import com.fentedor.mediclientcbd.ui.contacts.contract.MyAssistantContract;
import com.fentedor.mediclientcbd.ui.contacts.model.MyAssistantModel;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class MyAssistantPresenter extends BasePresenter<MyAssistantContract.view> implements MyAssistantContract.presenter, MyAssistantContract.callback, BaseRecyclerViewAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private MyAssistantModel mModel;
    private MyAssistantAdapter mAdapter;
    private List<ContactsData> contacts = new ArrayList<>();
    private ArrayList<String> assistants = new ArrayList<>();

    public MyAssistantPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String child_uuid) {
        super.bindModel(child_uuid);
        mModel = new MyAssistantModel(child_uuid,this);
    }

    @Override
    public void getAssistantList(String userId) {
        contacts.clear();
        if (mModel != null) {
            mModel.getMyAssistantList(userId);
        }
    }

    @Override
    public void editMyAssistant() {
        Bundle bundle = new Bundle();
        bundle.putString("title", CommonUtil.getString(R.string.assistant_manager));
        bundle.putString("type", "1");
        // The data key carries the current assistants' user ids, so two assistants give a
        // two-element list; the title and type "1" are sent along with it.
        bundle.putStringArrayList("data", setMyAssistant());
        ActivityStartUtil.gotoActivity(getContext(),SelectContactsActivity.class,bundle);
    }

    /**
     * Rebuilds the reused assistants list from contacts on each call, so ids from an earlier edit
     * do not linger; with no contacts it returns an empty list.
     */
    private ArrayList<String> setMyAssistant() {
        assistants.clear();
        if (contacts.size() > 0) {
            for (ContactsData data : contacts) {
                assistants.add(data.getUserId());
            }
        }
        return assistants;
    }


    @Override
    public void onGetAssistantList(List<ContactsData> list) {
        if (list != null && list.size() > 0) {
            // The adapter is created only here, so showAssistantList has no adapter to attach
            // until a non-empty list has arrived.
            contacts = list;
            mAdapter = new MyAssistantAdapter(getContext(), contacts);
            mAdapter.setOnItemClickListener(this);
            mAdapter.setOnItemChildClickListener(this);
            getView().showAssistantList();
        } else {
            getView().showAssistantListEmpty();
        }
    }

    @Override
    public void onGetSessionId(String sessionId) {
        if (StringUtil.isEmpty(sessionId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        ActivityStartUtil.gotoActivity(getContext(), ChattingActivity.class, bundle);
    }

    @Override
    public void showAssistantList(XRecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        // Looks up the contact by position instead of using the item argument, which relies on the
        // adapter showing contacts in the same order.
        mModel.getSessionId(contacts.get(position).getUserId());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("memberId", contacts.get(position).getUserId());
        ActivityStartUtil.gotoActivity(getContext(), MyHomepageActivity.class, bundle);
    }
}
