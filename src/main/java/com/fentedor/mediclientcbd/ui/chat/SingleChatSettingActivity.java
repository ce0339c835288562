/*
 * Settings screen for a one-to-one chat, keyed by the sessionId extra. initData asks
 * GroupChatSettingPresenter for the members, and showGroupMemberList copies them into mDataList
 * and the grid adapter. A tap on the last grid cell starts CreateGroupChatActivity with the
 * members under request code 2, and a returned sessionId opens ChattingActivity; other cells open
 * that member's homepage. The folder and report rows open their screens with the same sessionId.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.adapter.GroupMemberListAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupChatSettingContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.GroupChatSettingPresenter;
import com.fentedor.mediclientcbd.ui.fileFolder.FileFolderListActivity;
import com.fentedor.mediclientcbd.ui.form.UserReportActivity;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.widget.MGridView;

import java.util.ArrayList;
import java.util.List;

public class SingleChatSettingActivity extends BaseSwileBackActivity<GroupChatSettingContract.presenter> implements GroupChatSettingContract.view, AdapterView.OnItemClickListener {

    @BindView(R.id.gr_group_list)
    MGridView mMGridView;
    @BindView(R.id.nov_folder)
    NormalOptionView novFolder;
    @BindView(R.id.nov_complaint)
    NormalOptionView novReport;
    private Bundle mBundle;
    private GroupMemberListAdapter mListAdapter;
    /**
     * Kept in step with the adapter's data so the member list can be handed on in onItemClick; it
     * is initialized as an ArrayList and never reassigned, which the cast there relies on.
     */
    private List<ChatInfoData> mDataList = new ArrayList<>();
    private String sessionId;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.single_chat_setting_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            sessionId = mBundle.getString("sessionId");
        }
        // Called even when there were no extras, in which case sessionId is null.
        mPresenter.getGroupMember(sessionId);
    }


    @Override
    protected void initView() {
        mListAdapter = new GroupMemberListAdapter(this, mDataList);
        mMGridView.setAdapter(mListAdapter);
        mMGridView.setOnItemClickListener(this);
        novFolder.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The target screen gets an empty bundle when no session id is known.
            if (!TextUtils.isEmpty(sessionId)) {
                bundle.putString("sessionId", sessionId);
            }
            ActivityStartUtil.gotoActivity(this, FileFolderListActivity.class, bundle);
        });
        novReport.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            if (!TextUtils.isEmpty(sessionId)) {
                bundle.putString("sessionId", sessionId);
            }
            ActivityStartUtil.gotoActivity(this, UserReportActivity.class, bundle);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the one used to start CreateGroupChatActivity in onItemClick.
        if (resultCode == RESULT_OK && requestCode == 2) {
            if (data != null) {
                // This local sessionId shadows the field: it is the session returned by the
                // started screen, not this chat's.
                String sessionId = data.getStringExtra("sessionId");
                if (!StringUtil.isEmpty(sessionId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionId", sessionId);
                    gotoActivity(ChattingActivity.class, true, bundle);

                }
            }

        }
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("聊天详情");
    }

    @Override
    protected GroupChatSettingContract.presenter createPresenter() {
        return new GroupChatSettingPresenter(this);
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
    public void showEmpty(String message) {

    }

    /**
     * Left empty, as is leaveGroupSuccess below; this screen shows no group name.
     */
    @Override
    public void showGroupInfo(String session, String groupName, boolean pop) {

    }

    @Override
    public void leaveGroupSuccess() {

    }

    @Override
    public void showGroupMemberList(List<ChatInfoData> list) {
        // Replaces mDataList wholesale so it matches what the grid shows.
        mDataList.clear();
        mDataList.addAll(list);
        mListAdapter.replaceAll(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any position at or past the last data index opens the add flow. With three items,
        // position 2 and beyond go to CreateGroupChatActivity, and positions 0 and 1 open a member
        // homepage.
        if (position >= mListAdapter.getData().size() - 1) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("data", (ArrayList) mDataList);
            bundle.putString("sessionId", sessionId);
            gotoActivityReSult(CreateGroupChatActivity.class, bundle, 2);
        } else {
            ChatInfoData data = (ChatInfoData) mListAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("memberId", data.getUserId());
            bundle.putBoolean("fromChat", true);
            // The same fixed source type and fromChat flag are passed for every member opened
            // here.
            bundle.putString("type", "SOURCE_TYPE_GROUP");
            ActivityStartUtil.gotoActivity(this, MyHomepageActivity.class, bundle);
        }
    }


}
