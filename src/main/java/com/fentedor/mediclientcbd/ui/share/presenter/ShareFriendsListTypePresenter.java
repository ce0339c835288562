/*
 * Shares or forwards content to one contact or to a new multi-person chat, choosing from a contact
 * list of one of three types. parseIntent reads the isForward flag, the JSON data and the list
 * type, sets the title and loads the contacts. A single tap or a multi-selection asks the model to
 * create a chat group from the chosen user ids. When onGetSessionId receives a session id, it
 * shows a ShareSendDialog preview; on send, it forwards through ForwardManager or shares through
 * ShareManager. Both paths post close_share_main and finish the activity, the share path only
 * after ShareManager reports success.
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
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.CreateGroupData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsListTypeContract;
import com.fentedor.mediclientcbd.ui.share.model.ShareFriendsListTypeModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.dialog.ShareSendDialog;

import java.util.List;

/**
 * 分享 -- 我的助手,我的团队,我的客户
 */
public class ShareFriendsListTypePresenter extends BasePresenter<ShareFriendsListTypeContract.view> implements ShareFriendsListTypeContract.presenter, ShareFriendsListTypeContract.callback {

    private ShareFriendsListTypeModel mModel;

    /**
     * Turned on by onClickMultiple and off by onClickLeftButton; the view is told which mode to
     * show.
     */
    private boolean isMultiple = false; // 是否是多选
    private boolean isForward = false; // 是否是转发
    private ChatMessageData mForwardMessage;//转发内容
    private ShareData mShareMessage;//分享内容

    private ShareSendDialog mShareSendDialog;

    public ShareFriendsListTypePresenter(Context context) {
        super(context);
        // One preview dialog is reused for every contact that receives a session id.
        mShareSendDialog = new ShareSendDialog(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new ShareFriendsListTypeModel(tag,this);
    }

    /**
     * 点击左上角按钮事件
     */
    @Override
    public void onClickLeftButton() {
        // In multi-select mode the left button leaves that mode and passes true to the view;
        // otherwise it only passes false and the flag stays off.
        if (isMultiple) {
            isMultiple = false;
            getView().showCancelMultiple(true);
        } else {
            getView().showCancelMultiple(false);
        }
    }

    /**
     * 点击多选的按钮事件
     */
    @Override
    public void onClickMultiple() {
        isMultiple = true;
        getView().showCurrentIsMuMultiple(isMultiple);
    }

    /**
     * 群发按钮事件
     * @param userIds
     */
    @Override
    public void onClickGroupSend(List<ContactsData> userIds) {
        if (null != userIds && !userIds.isEmpty()) {
            // Example: three selected contacts with user ids 5, 8 and 9 become the array
            // ["5","8","9"] inside the CreateGroupData sent as JSON.
            String[] ids = new String[userIds.size()];
            // 将选中的id添加进入数组中
            for (int i = 0; i < userIds.size(); i++) {
                ids[i] = String.valueOf(userIds.get(i).getUserId());
            }
            CreateGroupData createGroupData = new CreateGroupData();
            createGroupData.setUserIds(ids);
            mModel.createChatGroup(JsonUtil.toJsonString(createGroupData));
        } else {
            // A null or empty selection only shows a prompt and creates nothing.
            ToastUtil.normal(R.string.please_select);
        }
    }

    /**
     * 点击非多选的点击事件
     * @param contactsData
     */
    @Override
    public void onClickSinleSend(ContactsData contactsData) {
        if (null != contactsData) {
            // A single tap sends the same group-creation request with a one-element id array, so
            // single and multiple sends use one model call.
            String[] ids = new String[]{contactsData.getUserId()};
            CreateGroupData createGroupData = new CreateGroupData();
            createGroupData.setUserIds(ids);
            mModel.createChatGroup(JsonUtil.toJsonString(createGroupData));
        }
    }

    /**
     * 返回用户列表
     * @param contactsDatas
     */
    @Override
    public void onGetContactsList(List<ContactsData> contactsDatas) {
        // The view is called only when at least one contact came back.
        if (null != contactsDatas && !contactsDatas.isEmpty()) {
            ((ShareFriendsListTypeContract.view)getView()).showContactsList(contactsDatas);
        }
    }

    /**
     * 返回sessionId
     * @param sessionId
     */
    @Override
    public void onGetSessionId(String sessionId,String name,final String iconUrl) {
        // name and iconUrl only feed the preview dialog; the session id decides where the message
        // goes.
        if (StringUtil.isEmpty(sessionId)) return;
        // 转发事件
        if (isForward) {
            if (null == mForwardMessage)
                return;
            // The stored forward message is changed in place, so each new session id retargets the
            // same object.
            mForwardMessage.setSessionId(sessionId);

            String text = ShareManager.getInstance().getWindowTitle(mForwardMessage.getType(), mForwardMessage.getText());

            mShareSendDialog.show(iconUrl, name, text, new ShareSendDialog.CallBack() {
                @Override
                public void onClickSend() {
                    sendForwardMessage(mForwardMessage);
                }
            });
        }else{
            if (null == mShareMessage) return;
            // 分享
            final ChatMessageData mLinkMessage = ShareManager.getInstance().getShareMessage(sessionId, mShareMessage);
            // ShareManager builds a chat message for this session from mShareMessage, and its type
            // picks the preview style.
            String text = ShareManager.getInstance().getWindowTitle(mLinkMessage.getType(), mShareMessage.getTitle());

            // 1: 图片消息
            if (mLinkMessage.getType() == 1){
                // Type 1 is an image message, so the preview shows its local attachment instead of
                // title text.
                mShareSendDialog.showImage(iconUrl, name, mLinkMessage.getLocalAttach(), new ShareSendDialog.CallBack() {
                    @Override
                    public void onClickSend() {
                        sendShareMessage(mLinkMessage);
                    }
                });
            }else {
                mShareSendDialog.show(iconUrl, name, text, new ShareSendDialog.CallBack() {
                    @Override
                    public void onClickSend() {
                        sendShareMessage(mLinkMessage);
                    }
                });
            }
        }
    }

    @Override
    public void parseIntent(Intent intent) {
        if (null!=intent){
            isForward = intent.getBooleanExtra("isForward",false);
            String data = intent.getStringExtra("data");

            // Types 1, 2 and 3 set the assistant, team and customer titles in their forward or
            // share wording; any other value sets no title but still goes to loadContactsList.
            int type = intent.getIntExtra("type",0);
            switch (type) {
                case 1:
                    getView().showTitle(CommonUtil.getString(isForward?R.string.forward_my_assistant:R.string.share_my_assistant));
                    break;
                case 2:
                    getView().showTitle(CommonUtil.getString(isForward?R.string.forward_my_team:R.string.share_my_team));
                    break;
                case 3:
                    getView().showTitle(CommonUtil.getString(isForward?R.string.forward_my_customer:R.string.share_my_customer));
                    break;
            }
            // data is parsed as ChatMessageData when forwarding and as ShareData when sharing; an
            // empty extra leaves that field null, so onGetSessionId later returns early.
            if (isForward) {
                if (!TextUtils.isEmpty(data))
                    mForwardMessage = JsonUtil.getObject(data, ChatMessageData.class);
            }else  {
                if (!TextUtils.isEmpty(data))
                    mShareMessage = JsonUtil.getObject(data, ShareData.class);
            }
            // Contacts load only after the message has been parsed, inside the same call.
            loadContactsList(type);
        }
    }

    /**
     * 加载联系人列表
     * @param type
     */
    @Override
    public void loadContactsList(int type) {
        mModel.getContactsList(type);
    }


    /**
     * 发送转发消息
     * @param mForwardMessage
     */
    private void sendForwardMessage(ChatMessageData mForwardMessage) {

        // A null callback is passed, and the sent toast, the close event and finish all follow at
        // once, without waiting for any result.
        ForwardManager.getInstance().sendForwardMesage(mForwardMessage, null);
        ToastUtil.normal(R.string.has_send);
        RxBus.getDefault().post("close_share_main", new RefreshEvent(true));
        ((Activity) getContext()).finish();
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
                // Only success closes the screen; onFail just hides the loading so the user can
                // choose again.
                RxBus.getDefault().post("close_share_main", new RefreshEvent(true));
                ((Activity)getContext()).finish();
            }

            @Override
            public void onFail(ChatMessageData mLinkMessage) {
                hideLoading();
            }

            @Override
            public void onStart(ChatMessageData mLinkMessage) {
                showLoading("");
            }
        });
    }
}
