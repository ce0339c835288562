/*
 * Group chat settings screen: it lists members in a grid, shows and edits the group name, opens
 * the group QR code, and lets the user leave the group. initData reads sessionId, groupName and
 * groupType from the extras, adjusts the views by type, and asks ChatGroupSettingPresenter for the
 * members; the presenter answers through the show* callbacks. The activity stays registered on the
 * event bus from initView until onDestroy, so a tag "1027" event closes it. The launch extras
 * bundle is reused as the outgoing bundle for the name editor, the QR screen and the returned
 * result.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.valbefen.core.BusProvider;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.maxim.util.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMemberBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatGroupSettingMemberAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatGroupSettingContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.ChatGroupSettingPresenter;
import com.fentedor.mediclientcbd.widget.view.CustomDirMenuView;
import com.fentedor.mediclientcbd.widget.view.CustomGridView;

import common.wheelview.RoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示 显示群成员信息、修改群名称、跳转到群二维码
 */

public class ChatGroupSettingActivity extends BaseSwileBackActivity implements ChatGroupSettingContract.view, AdapterView.OnItemClickListener {

    private CustomGridView cgGroupMember;
    private CustomDirMenuView cdGroupName;
    private CustomDirMenuView cdQRCode;
    private ChatGroupSettingMemberAdapter mAdapter;
    private List<ChatMemberBean> dataList = new ArrayList<>();
    private ChatGroupSettingContract.presenter mPresenter;
    private RoundButton rbExit;
    private Bundle mBundle;
    /**
     * groupQrCode stays null until showGroupName supplies it, so opening the QR screen before then
     * forwards null.
     */
    private String sessionId,groupName,groupType,groupQrCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.chat_group_setting_layout;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.chat_details);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so EventClose can fire for the whole life
        // of the screen.
        BusProvider.getDefault().register(this);
        cgGroupMember = (CustomGridView) findViewById(R.id.cg_group_member);
        cdGroupName = (CustomDirMenuView) findViewById(R.id.cd_group_name);
        cdQRCode = (CustomDirMenuView) findViewById(R.id.cd_qr_code);
        rbExit = (RoundButton) findViewById(R.id.rb_exit);

        cdGroupName.setOnClickListener(this);
        cdQRCode.setOnClickListener(this);
        rbExit.setOnClickListener(this);
        cgGroupMember.setOnItemClickListener(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        mBundle = getIntent().getExtras();
        // Extras are read without a null check, so the screen must be started with them.
        sessionId = mBundle.getString("sessionId");
        groupName = mBundle.getString("groupName");
        groupType = mBundle.getString("groupType");
        cdGroupName.setRightText(groupName);
        setTypeView();
        // The adapter starts on the empty list; members appear once the presenter calls
        // showGroupMember.
        mAdapter = new ChatGroupSettingMemberAdapter(this, dataList);
        cgGroupMember.setAdapter(mAdapter);
        mPresenter = new ChatGroupSettingPresenter(this, this);
        mPresenter.start();
        mPresenter.getGroupMember(sessionId, groupType);
    }

    /**
     * 设置类型
     */
    private void setTypeView(){
        // sysMany shows the name row read-only, with its right image hidden and clicks disabled.
        // hideMany and many show the name row and the exit button. A null, empty or other type
        // leaves both as the layout defines them.
        if(!StringUtil.isEmpty(groupType)){
            if(groupType.equals("sysMany")){
                cdGroupName.setVisibility(View.VISIBLE);
                cdGroupName.hideRightImg();
                cdGroupName.setEnabled(false);
            }else if(groupType.equals("hideMany") || groupType.equals("many")){
                cdGroupName.setVisibility(View.VISIBLE);
                rbExit.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showGroupMember(List<ChatMemberBean> chatMemberBeanList) {
        // The field now points at the presenter's list, and the adapter's contents are replaced
        // with it.
        this.dataList = chatMemberBeanList;
        mAdapter.replaceAll(dataList);
    }

    @Override
    public void showGroupName(String groupName,String groupQr) {
        cdGroupName.setRightText(groupName);
        // Kept for the QR row click, which forwards it as groupQr.
        this.groupQrCode = groupQr;
    }


    @Override
    public void showChatExitGroup() {
        // Posts the close event on tag 1027. This activity's own EventClose receives it as well,
        // along with any other subscriber to that tag.
        BusProvider.getDefault().post("1027", "close chatting");
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cd_group_name:
                // 修改群名称
                mBundle.putString("sessionId", sessionId);//群Id
                mBundle.putString("groupName", groupName);//群名字
                // mBundle is the launch extras, so everything it carried travels along. Request
                // code 10006 is matched in onActivityResult to pick up the new name.
                gotoActivityReSult(EditGroupNameActivity.class, mBundle, 10006);
                break;
            case R.id.cd_qr_code:
                // Adds groupQr to the shared bundle, where it also stays for later navigations and
                // for the returned result.
                mBundle.putString("groupQr", groupQrCode);
                gotoActivity(GroupQrCodeActivity.class, mBundle);
                break;
            case R.id.rb_exit:
                mPresenter.exitChatGroup(sessionId);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A type 1 entry opens that member's details by memberId. Any other type is passed to the
        // presenter together with the session id.
        ChatMemberBean bean = mAdapter.getItem(position);
        if(bean!=null){
            if(bean.getType()==1){//1、群成员
                Bundle bundle = new Bundle();
                bundle.putString("memberId", bean.getMemberId());
                gotoActivity(GroupMemberDetailsActivity.class, bundle);
            }else{
                //2、添加成员 3、删除成员
                mPresenter.addOrDeleteMember(sessionId,bean.getType());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes are handled regardless of resultCode; case 10006 only acts when data came
        // back.
        switch (requestCode) {
            case 10006:
                if (data != null) {
                    // The new name is copied into mBundle and returned with RESULT_OK, giving the
                    // caller the updated groupName along with the other forwarded keys.
                    groupName = data.getExtras().getString("groupName");
                    cdGroupName.setRightText(groupName);
                    Intent intent = new Intent();
                    mBundle.putString("groupName", groupName);
                    intent.putExtras(mBundle);
                    setResult(RESULT_OK, intent);
                }
                break;
            case 10007://重新刷新数据
                mPresenter.getGroupMember(sessionId, groupType);
                break;
        }
    }

    /**
     * Fires for any post on tag 1027, including the one from showChatExitGroup. The message is
     * only logged before the screen finishes.
     */
    @Subscribe(tags = {
            @Tag("1027")
    })
    public void EventClose(String message) {
        MaxLog.d(message);
        finish();
    }

    /**
     * Left empty because the presenter is created directly in initData rather than handed in here.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * The loading state maps onto the base activity's dialog. The error, empty and network-error
     * callbacks below do nothing.
     */
    @Override
    public void showLoading(String msg) {
        startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the finished screen no longer receives tag
        // 1027 events.
        BusProvider.getDefault().unRegister(this);
    }

}
