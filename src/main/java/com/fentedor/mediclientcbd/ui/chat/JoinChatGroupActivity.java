/*
 * Opens a group chat from its session id, or offers to join when the user is not in the group yet.
 * initData reads "sessionId" from the intent and asks the presenter for the group. showGroupInfo
 * then either jumps straight to the chat or reveals the group's name, size and portrait. Tapping
 * join sends the request, and joinChatGroupSuccess opens the chat with the session id the
 * presenter hands back.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.ui.chat.contract.JoinChatGroupContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.JoinChatGroupPresenter;

public class JoinChatGroupActivity extends BaseSwileBackActivity<JoinChatGroupContract.presenter> implements JoinChatGroupContract.view {
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.tv_groupName)
    TextView tvGroupName;
    @BindView(R.id.tv_groupNumber)
    TextView tvGroupNumber;
    @BindView(R.id.btn_join)
    StateButton btnJoin;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Taken from the intent; it is null when there are no extras and is still sent to the
     * presenter.
     */
    private String sessionId;

    @Override
    protected JoinChatGroupContract.presenter createPresenter() {
        return new JoinChatGroupPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.join_chat_group_activity;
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
        // Shows a close icon in place of the usual back arrow.
        titleBar.setNavLeft(R.drawable.ic_close);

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
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            sessionId=bundle.getString("sessionId");
        }
        mPresenter.getGroupInfo(sessionId);
    }

    @Override
    protected void initView() {
        btnJoin.setOnClickListener(this);
    }

    @Override
    public void showGroupInfo(ChatInfoData data) {
        // Existing members skip the join page and go straight to the chat.
        if(data.isExistGroup()){
            Bundle bundle=new Bundle();
            bundle.putString("sessionId",sessionId);
            gotoActivity(ChattingActivity.class,true,bundle);
        }else {
            // Only this branch makes the root visible, so the group details appear only for
            // non-members.
            llRoot.setVisibility(View.VISIBLE);
            tvGroupName.setText(data.getNickname());
            tvGroupNumber.setText(data.getGroupSizeText());
            // Falls back to the default portrait drawable.
            ImageLoader.getInstance().loadImage(this, data.getPortrait(), ivPortrait, R.drawable.ic_default_portrait);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_join:
                mPresenter.joinGroupChat(sessionId);
                break;
        }
    }

    @Override
    public void joinChatGroupSuccess(String sessionId) {
        Bundle mBundle = new Bundle();
        mBundle.putString("sessionId", sessionId);
        gotoActivity(ChattingActivity.class, true, mBundle);
    }
}
