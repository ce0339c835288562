/*
 * Lets the user share or forward content to a chat group. parseIntent reads flags and a JSON
 * payload from the Intent, getGroupList asks the model for groups, and onGetGroupList hands them
 * to the view. Tapping a group in onClickItemGroup opens a ShareSendDialog preview, and only its
 * send button sends the message, through ForwardManager for a forward or ShareManager for a share.
 * parseIntent must run before any tap, because isForward picks the branch and a missing message
 * turns the tap into a no-op. A successful share posts a close_share_main event and finishes the
 * activity.
 */
package com.fentedor.mediclientcbd.ui.share.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatGroupData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsGroupContract;
import com.fentedor.mediclientcbd.ui.share.model.ShareFriendsGroupModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.dialog.ShareSendDialog;

import java.util.List;

/**
 * 分享 -- 好友及群
 */
public class ShareFriendsGroupPresenter extends BasePresenter<ShareFriendsGroupContract.view> implements ShareFriendsGroupContract.presenter, ShareFriendsGroupContract.callback {

    private ShareFriendsGroupModel mModel;
    /**
     * Picks whether mForwardMessage or mShareMessage is used; both come from the same data extra,
     * so only one is filled per launch.
     */
    private boolean isForward = false; // 是否是转发
    private boolean isTransferOrder = false; // 是否是转单
    private ShareData mShareMessage; // 分享对象
    private Intent intent;
    private ChatMessageData mForwardMessage;//转发内容
    private String submitType;
    private String id;
    private String[] ids;
    private String content;

    private Context mContext;
    private ShareSendDialog mShareSendDialog;


    public ShareFriendsGroupPresenter(Context context) {
        super(context);
        mContext = context;
        // One dialog is created up front and reused for every tapped group.
        mShareSendDialog = new ShareSendDialog(mContext);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new ShareFriendsGroupModel(tag, this);
    }

    @Override
    public void getGroupList() {
        mModel.getGroupList();
    }

    @Override
    public void onGetGroupList(List<ChatGroupData> groupDatas) {
        // A null list is dropped, but an empty list still reaches the view.
        if (null == groupDatas) return;

        ((ShareFriendsGroupContract.view)getView()).showGroupList(groupDatas);
    }

    @Override
    public void onClickItemGroup(final ChatGroupData data) {
        // A group with no session id has no chat to send into, so the tap is ignored.
        if (null == data || StringUtil.isEmpty(data.getSessionId())) return;

        // 转发事件
        if (isForward) {
            if (null == mForwardMessage)
                return;
            // The forward message is changed in place, so tapping a second group retargets the
            // same object before it is sent.
            mForwardMessage.setSessionId(data.getSessionId());

            String text = ShareManager.getInstance().getWindowTitle(mForwardMessage.getType(), mForwardMessage.getText());

            mShareSendDialog.show(data.getIcon(), data.getName(), text, new ShareSendDialog.CallBack() {
                @Override
                public void onClickSend() {
                    // Forwarding is handed straight to ForwardManager; this path shows no loading
                    // and does not close the screen here.
                    ForwardManager.getInstance().transfer(getContext(),null, mForwardMessage);
                }
            });
        } else {
            if (null == mShareMessage) return;
            // 分享
            final ChatMessageData mLinkMessage = ShareManager.getInstance().getShareMessage(data.getSessionId(), mShareMessage);
            // ShareManager turns mShareMessage into a chat message bound to this group's session,
            // and that message's type picks the preview style.
            String text = ShareManager.getInstance().getWindowTitle(mLinkMessage.getType(), mShareMessage.getTitle());

            // 1: 图片消息
            if (mLinkMessage.getType() == 1){
                // For type 1 the preview shows the local attachment instead of the title text.
                mShareSendDialog.showImage(data.getIcon(), data.getName(), mLinkMessage.getLocalAttach(), new ShareSendDialog.CallBack() {
                    @Override
                    public void onClickSend() {
                        sendShareMessage(mLinkMessage);
                    }
                });
            }else {
                mShareSendDialog.show(data.getIcon(), data.getName(), text, new ShareSendDialog.CallBack() {
                    @Override
                    public void onClickSend() {
                        sendShareMessage(mLinkMessage);
                    }
                });
            }
        }
    }

    /**
     * 解析Intent
     * @param intent
     */
    @Override
    public void parseIntent(Intent intent) {
        if (null != intent) {
            this.intent = intent;
            isForward = intent.getBooleanExtra("isForward",false);
            isTransferOrder = intent.getBooleanExtra("isTransferOrder",false);
            submitType = intent.getStringExtra("submitType");
            id = intent.getStringExtra("id");
            ids = intent.getStringArrayExtra("ids");
            content = intent.getStringExtra("content");
            String data = intent.getStringExtra("data");
            // 转发
            if (isForward) {
                getView().showBarTitle(CommonUtil.getString(R.string.forward_to));
                // An empty data extra leaves mForwardMessage null, so later group taps return
                // early.
                if (!TextUtils.isEmpty(data))
                    mForwardMessage = JsonUtil.getObject(data, ChatMessageData.class);
            }
            else {
                getView().showBarTitle(CommonUtil.getString(R.string.share_to));
                if (!TextUtils.isEmpty(data))
                    mShareMessage = JsonUtil.getObject(data, ShareData.class);
            }
        }
    }

    /**
     * 发送分享消息
     * @param mLinkMessage
     */
    private void sendShareMessage(ChatMessageData mLinkMessage) {
        ShareManager.getInstance().sendShareMessage(mLinkMessage, new ShareManager.OnSendShareMessageCallback() {
            @Override
            public void onSuccess(ChatMessageData mLinkMessage) {
                hideLoading();
                // After hiding the loading started in onStart, success posts a RefreshEvent under
                // the close_share_main tag for any subscribers and then finishes this activity.
                RxBus.getDefault().post("close_share_main", new RefreshEvent(true));
                ((Activity) getContext()).finish();
            }

            @Override
            public void onFail(ChatMessageData mLinkMessage) {
                // On failure the loading is only hidden, so the user stays on this screen and can
                // tap again.
                hideLoading();
            }

            @Override
            public void onStart(ChatMessageData mLinkMessage) {
                showLoading("");
            }
        });
    }

}
