/*
 * Runs the contact picker that a share or forward ends in: it loads the contact lists, turns the
 * picked contacts into a chat session, and then sends the pending content after the user confirms.
 * parseIntent must run first, because it decides between forward mode and share mode and parses
 * the payload into mForwardMessage or mShareMessage. bindModel must run before loadDataList and
 * before either send click, because those calls use mModel. A single pick and a multi-pick both
 * fill receiverIds and ask the model to create a chat group. The model then reports the session
 * through onGetSessionId, which shows the confirm dialog, and pressing send in the dialog forwards
 * or sends the message.
 */
package com.fentedor.mediclientcbd.ui.share.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.data.CreateGroupData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.ui.share.ShareFriendsGroupActivity;
import com.fentedor.mediclientcbd.ui.share.ShareFriendsListTypeActivity;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsContract;
import com.fentedor.mediclientcbd.ui.share.model.ShareFriendsModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.widget.dialog.ShareSendDialog;

import java.util.List;

public class ShareFriendsPresenter extends BasePresenter<ShareFriendsContract.view> implements ShareFriendsContract.presenter, ShareFriendsContract.callback {

    /**
     * Created in bindModel with this presenter as its callback, so the model's results come back
     * through the onGet... methods below.
     */
    private ShareFriendsModel mModel;
    /**
     * Set by onClickMultiple and cleared by onClickLeftButton, so the left button can leave
     * multi-select mode instead of closing the screen.
     */
    private boolean isMultiple = false;
    /**
     * Written by each send click and read again when the forward dialog's send button is pressed,
     * so a forward goes to the most recent selection.
     */
    private String[]  receiverIds;
    private boolean isForward = false;
    private boolean isTransferOrder=false;//是否转移订单
    private String submitType;
    private String id;
    private String[] ids;
    private String  content;

    /**
     * Only one of these two is filled, chosen by the isForward extra in parseIntent;
     * onGetSessionId returns early if the one for the current mode is null.
     */
    private ChatMessageData mForwardMessage;
    private ShareData mShareMessage;

    private ShareSendDialog mShareSendDialog;

    private Context mContext;

    public ShareFriendsPresenter(Context context) {
        super(context);
        mShareSendDialog = new ShareSendDialog(context);
        this.mContext = context;
    }

    @Override
    public void bindModel(String modelKey) {
        super.bindModel(modelKey);
        mModel = new ShareFriendsModel(modelKey, this);
    }


    /**
     * 点击头部菜单栏
     *
     * @param position
     * @param data
     */
    @Override
    public void clickMenuItem(int position, Bundle data) {

        // Position 0 opens the group screen; positions 1 to 3 open the same list screen with the
        // position as its "type" extra. Any other position does nothing, and data must be non-null
        // for positions 1 to 3.
        switch (position) {
            case 0:
                ActivityStartUtil.gotoActivity(getContext(), ShareFriendsGroupActivity.class, data);
                break;
            case 1:
                data.putInt("type", 1);
                ActivityStartUtil.gotoActivity(getContext(), ShareFriendsListTypeActivity.class, data);

                break;
            case 2:
                data.putInt("type", 2);
                ActivityStartUtil.gotoActivity(getContext(), ShareFriendsListTypeActivity.class, data);
                break;

            case 3:
                data.putInt("type", 3);
                ActivityStartUtil.gotoActivity(getContext(), ShareFriendsListTypeActivity.class, data);
                break;
        }
    }

    /**
     * 数据取得
     */
    @Override
    public void loadDataList() {
        // Starts both requests at once; each result arrives separately in onGetContactMenuList or
        // onGetContactsList.
        mModel.getContactMenuList();
        mModel.getContactsList();

    }

    @Override
    public void onGetContactMenuList(List<ContactsData> list) {
        // A null or empty result leaves the current view unchanged instead of clearing it.
        if (list != null && !list.isEmpty()) {
            getView().showContactMenuList(list);
        }
    }

    @Override
    public void onGetContactsList(List<ContactsData> list) {
        if (list != null && !list.isEmpty()) {
            getView().showContactsList(list);
        }
    }
    /**
     * 点击多选
     */
    @Override
    public void onClickMultiple() {
        isMultiple = true;
        getView().showCurrentIsMuMultiple(isMultiple);
    }

    /**
     * 点击左按钮
     */
    @Override
    public void onClickLeftButton() {
        // Passes true when leaving multi-select mode and false when the view was already in single
        // mode.
        if (isMultiple) {
            isMultiple = false;
            getView().showCancelMultiple(true);
        } else {
            getView().showCancelMultiple(false);

        }

    }


    /**
     * 多选列表点击发送
     */
    @Override
    public void onClickGroupSend(List<ContactsData> data) {
        if(data ==null || data.isEmpty()){
            ToastUtil.normal(R.string.please_select);
            return;
        }

        // The user ids are turned into strings in list order, so a selection of three contacts
        // sends a request body whose userIds array has three entries.
        receiverIds = new String[data.size()];
        for(int i = 0;i < data.size();i++){
            receiverIds[i] = String.valueOf(data.get(i).getUserId());
        }
        CreateGroupData requestData = new CreateGroupData();
        requestData.setUserIds(receiverIds);
        mModel.createChatGroup(JsonUtil.toJsonString(requestData));
    }

    /**
     * 点击列表直接发送
     */
    @Override
    public void onClickSinleSend(ContactsData data) {
        if(data != null){
            // A single contact still goes through createChatGroup, using a one-element receiverIds
            // array.
            receiverIds = new String[1];
            receiverIds[0] = data.getUserId();
            CreateGroupData requestData = new CreateGroupData();
            requestData.setUserIds(receiverIds);

            mModel.createChatGroup(JsonUtil.toJsonString(requestData));
        }
    }

    /**
     * 获取会话sessionId
     *
     * @param sessionId
     */
    @Override
    public void onGetSessionId(String sessionId, String sessionName, String headUrl) {
        // An empty session id means there is no chat to send into, so no dialog is shown.
        if(StringUtil.isEmpty(sessionId)){
            return;
        }

        if(isForward){
            if(mForwardMessage == null){
                return;
            }
            // The forwarded message is bound to the new session before the dialog is shown, so the
            // transfer that follows targets that chat.
            mForwardMessage.setSessionId(sessionId);
            String windowTitle = ShareManager.getInstance().getWindowTitle(mForwardMessage.getType(),
                    mForwardMessage.getText());
            mShareSendDialog.show(headUrl, sessionName, windowTitle, new ShareSendDialog.CallBack() {
                @Override
                public void onClickSend() {
                    ForwardManager.getInstance().transfer(getContext(), receiverIds, mForwardMessage);
                }
            });
            return;
        }

        if(mShareMessage == null){
            return;
        }
        // In share mode the shared payload is first converted into a chat message for this
        // session; its type decides which dialog is shown.
        ChatMessageData messageData = ShareManager.getInstance().getShareMessage(sessionId, mShareMessage);

        String windowTitle = ShareManager.getInstance().getWindowTitle(messageData.getType(), mShareMessage.getTitle());
        // Type 1 gets the image preview dialog, which uses the local attachment path. Every other
        // type gets the text dialog, which uses the window title built from the share title.
        if(messageData.getType() == 1){
            mShareSendDialog.showImage(headUrl, sessionName, messageData.getLocalAttach(), new ShareSendDialog.CallBack() {
                @Override
                public void onClickSend() {
                    sendShareMessage(messageData);
                }
            });
        } else {
            mShareSendDialog.show(headUrl, sessionName, windowTitle, new ShareSendDialog.CallBack() {
                @Override
                public void onClickSend() {
                    sendShareMessage(messageData);
                }
            });
        }
    }

    @Override
    public void parseIntent(Intent intent) {
            if(null == intent){
                return;
            }
            // Each extra falls back to false or null when it is absent, so an intent without
            // "isForward" is handled as a share.
            isForward = intent.getBooleanExtra("isForward", false);
           //1:判断是否转移订单
            isTransferOrder = intent.getBooleanExtra("isTransferOrder",false);
            submitType = intent.getStringExtra("submitType");
            id = intent.getStringExtra("id");
            ids= intent.getStringArrayExtra("ids");
            content = intent.getStringExtra("content");

            String data = intent.getStringExtra("data");
            if(isForward){
                getView().showBarTitle(CommonUtil.getString(R.string.forward_to));
                // An empty "data" extra leaves the payload null, and onGetSessionId then returns
                // without showing a dialog.
                if(!TextUtils.isEmpty(data)){
                    mForwardMessage = JsonUtil.getObject(data, ChatMessageData.class);
                }
            } else {
                getView().showBarTitle(CommonUtil.getString(R.string.share_to));
                if(!TextUtils.isEmpty(data)){
                    mShareMessage = JsonUtil.getObject(data, ShareData.class);
                }
            }
    }

    /**
     * The loading indicator is shown in onStart and hidden in both outcomes. Only success finishes
     * the screen, which requires the context to be an Activity, so a failed send leaves the picker
     * open.
     */
    private void sendShareMessage(ChatMessageData messageData){
        ShareManager.getInstance().sendShareMessage(messageData, new ShareManager.OnSendShareMessageCallback() {
            @Override
            public void onSuccess(ChatMessageData data) {
                hideLoading();
                ((Activity)getContext()).finish();
            }

            @Override
            public void onFail(ChatMessageData data) {
                hideLoading();
            }

            @Override
            public void onStart(ChatMessageData data) {
                showLoading("");
            }
        });
    }
}
