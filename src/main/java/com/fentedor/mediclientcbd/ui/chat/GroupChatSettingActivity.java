/*
 * Shows the settings of one group chat, named by the "sessionId" extra, and sends each setting off
 * to another screen. initData reads the extra and asks the presenter for the members. The
 * presenter then calls back showGroupInfo and showGroupMemberList, which fill the shared
 * groupName, groupQr, isCreated and mDataList fields that the click handlers read later. Renaming,
 * adding members and removing members are started for a result, and onActivityResult tells them
 * apart by request codes 1, 2 and 3 to refresh the name or reload the member list.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.adapter.GroupMemberListAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupChatSettingContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.GroupChatSettingPresenter;
import com.fentedor.mediclientcbd.ui.fileFolder.FileFolderListActivity;
import com.fentedor.mediclientcbd.ui.form.UserReportActivity;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.ui.personal.PersonalInfoActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.MGridView;

import java.util.ArrayList;
import java.util.List;

public class GroupChatSettingActivity extends BaseSwileBackActivity<GroupChatSettingContract.presenter> implements GroupChatSettingContract.view, AdapterView.OnItemClickListener {
    @BindView(R.id.gr_group_list)
    MGridView mMGridView;
    @BindView(R.id.nov_group_name)
    NormalOptionView novGroupName;
    @BindView(R.id.nov_group_qrcode)
    NormalOptionView novGroupQrcode;
    @BindView(R.id.nov_folder)
    NormalOptionView novFolder;
    @BindView(R.id.nov_complaint)
    NormalOptionView novReport;
    @BindView(R.id.btn_leave)
    StateButton btnLeave;

    /**
     * Group id from the launching intent; it stays null when the intent has no extras and is still
     * passed to every presenter call.
     */
    private String sessionId;
    /**
     * Starts as the intent extras and is replaced by a new Bundle on every click, so it only
     * carries data for the screen about to open.
     */
    private Bundle mBundle;
    /**
     * Local copy of the latest member list; the field is never reassigned, which keeps the
     * ArrayList cast in addGroupMembers and deleteGroupMember valid.
     */
    private List<ChatInfoData> mDataList = new ArrayList<>();
    private GroupMemberListAdapter mListAdapter;
    private String groupName;
    private String groupQr;
    /**
     * Set by showGroupInfo and false until the presenter reports; it decides whether renaming is
     * allowed and how the last grid cells are read in onItemClick.
     */
    private boolean isCreated;
    /**
     * Id of the signed-in member, compared with a tapped member so that tapping yourself opens
     * your own profile screen instead of a homepage.
     */
    private String userId;

    @Override
    protected GroupChatSettingContract.presenter createPresenter() {
        return new GroupChatSettingPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.group_chat_setting_activity;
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
        titleBar.setNavTitle(R.string.chat_messages);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void initData() {
        userId = MemberCacheManager.getInstance().getMemberId();
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            sessionId = mBundle.getString("sessionId");
        }
        mPresenter.getGroupMember(sessionId);

    }

    @Override
    protected void initView() {
        // Every row and the leave button use this activity as listener, and onClick switches on
        // the view id.
        mListAdapter = new GroupMemberListAdapter(this, mDataList);
        mMGridView.setAdapter(mListAdapter);
        mMGridView.setOnItemClickListener(this);
        novGroupName.setOnClickListener(this);
        novGroupQrcode.setOnClickListener(this);
        btnLeave.setOnClickListener(this);
        novFolder.setOnClickListener(this);
        novReport.setOnClickListener(this);
    }

    @Override
    public void showGroupInfo(String name, String qrcode, boolean isCreated) {
        groupName = name;
        groupQr = qrcode;
        this.isCreated = isCreated;
        // An empty name leaves the row's earlier right text on screen, though groupName still
        // takes the empty value.
        if (!StringUtil.isEmpty(name)) {
            novGroupName.setRightText(name);
        }
        mListAdapter.setCreated(isCreated);
    }

    @Override
    public void showGroupMemberList(List<ChatInfoData> dataList) {
        // The title carries the member count: with 8 members it shows the chat title followed by
        // "(8)".
        titleBar.setNavTitle(CommonUtil.getString(R.string.chat_messages) + "(" + dataList.size() + ")");
        mListAdapter.replaceAll(dataList);
        mDataList.clear();
        mDataList.addAll(dataList);

        // The grid is sized by hand from the row count: 12 members give ceil(12 / 5) = 3 rows and
        // a height of (3 + 1) * 300 = 1200 pixels, and 0 members still give 300.
        int row = (int) Math.ceil((double) mDataList.size() / 5);
        ViewGroup.LayoutParams layoutParams = mMGridView.getLayoutParams();
        layoutParams.height = (row + 1) * (30 * 10);
        mMGridView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        mBundle= new Bundle();
        switch (v.getId()) {
            case R.id.nov_group_name:
                // Only the creator can rename; other members get a toast and nothing opens.
                if(isCreated) {
                    mBundle.putString("sessionId", sessionId);
                    mBundle.putString("groupName", groupName);
                    // Request code 1 is matched in onActivityResult to show the new name.
                    gotoActivityReSult(SetGroupNameActivity.class, mBundle, 1);
                }else{
                    ToastUtil.normal(R.string.update_groupName_tip);
                }
                break;
            case R.id.nov_group_qrcode:
                mBundle.putString("groupName", groupName);
                mBundle.putString("groupQr", groupQr);
                gotoActivity(GroupQrCodeActivity.class,mBundle);
                break;
            case R.id.btn_leave:
                mPresenter.leaveGroup(sessionId);
                break;
            case R.id.nov_folder:
                // The id is put only when it is non-empty, so the folder and report screens may
                // get a bundle without it.
                if (!TextUtils.isEmpty(sessionId)) {
                    mBundle.putString("sessionId", sessionId);
                }
                ActivityStartUtil.gotoActivity(this, FileFolderListActivity.class, mBundle);
                break;
            case R.id.nov_complaint:
                if (!TextUtils.isEmpty(sessionId)) {
                    mBundle.putString("sessionId", sessionId);
                }
                ActivityStartUtil.gotoActivity(this, UserReportActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled screen changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        groupName = data.getStringExtra("groupName");
                        novGroupName.setRightText(groupName);
                    }
                    break;
                case 2:
                    if (data != null) {
                        // This local shadows the field; the returned session may belong to a
                        // different group than this one.
                        String sessionId = data.getStringExtra("sessionId");
                        // If the same group comes back, the members are reloaded; if a different
                        // id comes back, that chat is opened instead.
                        if (TextUtils.equals(this.sessionId, sessionId)) {
                            mPresenter.getGroupMember(this.sessionId);
                        } else {
                            mBundle = new Bundle();
                            mBundle.putString("sessionId", data.getStringExtra("sessionId"));
                            gotoActivity(ChattingActivity.class, true, mBundle);
                        }

                    }
                    break;
                // Coming back from member removal, the list is reloaded so removed members drop
                // out.
                case 3:
                    if (mPresenter != null) {
                        mPresenter.getGroupMember(sessionId);
                    }
                    break;
            }
        }
    }

    @Override
    public void leaveGroupSuccess() {
        // Reports RESULT_OK to the screen that opened this one before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last positions of the adapter data act as actions. For a creator with 6 entries,
        // position 4 adds members, position 5 removes them and positions 0 to 3 open profiles. For
        // anyone else with 6 entries, only position 5 adds members.
        if(isCreated && position>=mListAdapter.getData().size()-2) {
            if (position == mListAdapter.getData().size() - 2) {
                addGroupMembers();
            } else {
                deleteGroupMember();
            }
        }else if(!isCreated && position>=mListAdapter.getData().size()-1){
            addGroupMembers();
        }else {
            // Any other position is a member, whose profile or homepage opens.
            ChatInfoData data = mListAdapter.getData().get(position);
            if (TextUtils.equals(data.getUserId(), userId)) {
                ActivityStartUtil.gotoActivity(GroupChatSettingActivity.this, PersonalInfoActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", data.getUserId());
                bundle.putBoolean("fromChat", true);
                bundle.putString("type", "SOURCE_TYPE_GROUP");
                ActivityStartUtil.gotoActivity(GroupChatSettingActivity.this, MyHomepageActivity.class, bundle);
            }
        }
    }

    private void addGroupMembers() {
        // Sends the session and the current member list; the result comes back under request code
        // 2.
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) mDataList);
        gotoActivityReSult(CreateGroupChatActivity.class, bundle, 2);
    }

    private void deleteGroupMember() {
        // Sends the session and the current member list; the result comes back under request code
        // 3 and triggers a reload.
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) mDataList);
        gotoActivityReSult(DeleteChatGroupMemberActivity.class, bundle, 3);
    }
}
