/*
 * Lists the user's group chats and acts on a tap in one of two modes. initData first hands the
 * launching intent to the presenter and then loads the groups, which arrive through showGroupList
 * and replace the adapter contents. In single-choice mode a tap returns the group's id and name to
 * the caller. Otherwise it opens the chat for that group's session.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatGroupListAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupListContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.GroupListPresenter;

import java.util.ArrayList;
import java.util.List;

public class GroupListActivity extends BaseSwileBackActivity<GroupListContract.presenter> implements GroupListContract.view, BaseRecyclerViewAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    XRecyclerView mRecyclerView;
    private List<ChatGroupData> mDataList = new ArrayList<>();
    private ChatGroupListAdapter mListAdapter;

    @Override
    protected GroupListContract.presenter createPresenter() {
        return new GroupListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_group_list;
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.group_chat);
    }

    @Override
    protected View getTargetView() {
        // Unlike the other screens in this package, this one gives the base class its list as the
        // target view instead of null.
        return mRecyclerView;
    }

    @Override
    protected void initData() {
        // The intent is handed over before loading; the mode checked later in onItemClick comes
        // from the presenter.
        mPresenter.loadParseIntent(getIntent());
        mPresenter.getGroupList();
    }

    @Override
    protected void initView() {
        mListAdapter = new ChatGroupListAdapter(this, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showEmpty(String msg) {
        // The empty state shows the message together with a placeholder drawable.
        showEmpty(true, msg,R.drawable.ic_wait_development);
    }

    @Override
    public void showGroupList(List<ChatGroupData> dataList) {
        mListAdapter.replaceAll(dataList);
    }

    @Override
    public void onItemClick(View v, Object parent, int position) {
        // The tapped item arrives as an Object and is cast; a null item does nothing.
        ChatGroupData data = (ChatGroupData) parent;
        if (data != null) {
            if (mPresenter.isSingleChoise()) {
                // The result carries "id" and "name" and closes this screen.
                Intent intent = new Intent();
                intent.putExtra("id", data.getId());
                intent.putExtra("name", data.getName());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Bundle mBundle = new Bundle();
                // Chat opening uses the group's session id, not the "id" returned in picker mode.
                mBundle.putString("sessionId", data.getSessionId());
                gotoActivity(ChattingActivity.class, true, mBundle);
            }
        }
    }
}
