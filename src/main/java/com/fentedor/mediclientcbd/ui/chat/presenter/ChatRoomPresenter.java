/*
 * Presents one chat room: requests go to ChatRoomModel, and its results come back through the
 * callback methods and are pushed to the view's ChatMessageAdapter. onGetAllUnreadMessageList
 * fills two shared fields, the unread count and the unread message taken from the list's last
 * element. scroolIsHideUnreadLayout and onClickUnreadMessage then read those fields, so they act
 * on real values only after the unread list has arrived. sendMessage updates the adapter first,
 * then optionally hands the message to IMMessageManager and refreshes the adapter again from its
 * callbacks.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.cache.ChatMessageCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.im.ChatMessageCallback;
import com.fentedor.mediclientcbd.im.IMMessageManager;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatRoomContract;
import com.fentedor.mediclientcbd.ui.chat.model.ChatRoomModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.List;

public class ChatRoomPresenter extends BasePresenter<ChatRoomContract.view> implements ChatRoomContract.presenter,
        ChatRoomContract.callback{

    private ChatRoomModel mModel;
    /**
     * Null until a non-empty unread list arrives; onClickUnreadMessage passes it to the model even
     * while it is still null.
     */
    private ChatMessageData mFirstUnreadMessage;

    //所有未读消息总数
    private int mAllUnreadMesageCount;

    public ChatRoomPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);

        mModel = new ChatRoomModel(tag, this);
    }


    @Override
    public void getAutoReplyMessage(String shopId) {
        mModel.getAutoReplyMessage(shopId);
    }

    @Override
    public void getLastChatMessageList(String sessionId) {
        // An empty session id only shows a toast, and no request is made.
        if(!StringUtil.isEmpty(sessionId)){
            mModel.getNewChatMessageList(sessionId);
        }else{
            ToastUtil.normal("The session id cannot be empty");
        }
    }

    @Override
    public void getHistoryChatMessageList(ChatMessageData displayMessage) {
        // Nothing is requested before bindModel or without a displayed message to pass on.
        if(mModel != null && displayMessage != null){
            mModel.getHistoryChatMessageList(displayMessage);
        }
    }

    @Override
    public List<ChatMessageData> getChatMessageList() {
        return getView().getChatMessageList();
    }

    @Override
    public void onClickMedAissistant(String shopId) {
        mModel.getMediAissistantChat(shopId);
    }

    @Override
    public void onClickOrderMessage(String shopId) {
        mModel.getOrderMessageRouter(shopId);
    }

    @Override
    public void onGetHistoryChatMessageList(List<ChatMessageData> data) {
        if(getView() != null){
            getView().showChatMessageList(data);
        }
    }

    @Override
    public void onGetMediAissistantChat(String router) {
        RouterManager.getInstance().navigation(getContext(), router);

    }

    @Override
    public void onGetOrderMesageRouter(String router) {
        RouterManager.getInstance().navigation(getContext(), router);
    }

    /**
     * 更新消息已读状态
     */
    @Override
    public void updateMessageReadStatus(List<ChatMessageData> data) {
        ChatMessageCacheManager.getInstance().updateUnreadMessageStatus(data);
    }

    @Override
    public void getAllUnreadMessage(String sessionId) {
        mModel.getAllUnreadMessageList(sessionId);
    }

    @Override
    public void onClickUnreadMessage(View view) {

        // The tip view slides 500 pixels to the right over 500 ms. Only when the animation ends is
        // the view set to GONE and the messages from mFirstUnreadMessage requested, so the list
        // changes after the slide finishes.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 500, 0, 0);
        translateAnimation.setDuration(500);
        view.startAnimation(translateAnimation);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                mModel.getFirstUnreadMessageList(mFirstUnreadMessage);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 根据所有未读消息列表,展示不同的列表
     * @param data
     */
    @Override
    public void onGetAllUnreadMessageList(List<ChatMessageData> data) {
        // Null or empty input leaves the previous count and message untouched. The tip appears
        // only above 10 messages: with 8, the count is stored as 8 and no tip is shown, but all 8
        // are still marked read in the cache.
        if(data != null && !data.isEmpty()){
            mAllUnreadMesageCount = data.size();
            //获取第一条未读消息(最后一条消息
            mFirstUnreadMessage = data.get(mAllUnreadMesageCount - 1);

            if(mAllUnreadMesageCount > 10 && getView() != null){
                getView().showUnreadMessageTip(mAllUnreadMesageCount);
            }


            updateMessageReadStatus(data);

        }


    }

    @Override
    public boolean scroolIsHideUnreadLayout(int firstCompletelyPosition) {
        // The count serves as a one-shot threshold. With 15 unread, position 14 returns false, and
        // position 15 returns true and zeroes the count; after that every non-negative position
        // returns true.
        if(firstCompletelyPosition >= mAllUnreadMesageCount){
            mAllUnreadMesageCount = 0;
            return true;
        }
        return false;
    }

    /**
     * 获取所有未读消息,在最底部
     */
    @Override
    public void onGetFirstUnreadMessageList(List<ChatMessageData> list) {

        // Replaces the adapter's whole content with the loaded list rather than appending, then
        // refreshes and scrolls to the top.
        if(getView() != null && getView().getChatMessageAdapter() != null){
            getView().getChatMessageAdapter().clear();
            getView().getChatMessageAdapter().addMessageList(list);
            getView().getChatMessageAdapter().notifyDataSetChanged();
            getView().getChatMessageAdapter().scrollToTop();
        }



    }

    @Override
    public void autoSendMessage(Bundle bundle, String sessionId) {
        // Only a ChatGoodsData parcel stored under "data" produces a temporary goods message. It
        // is added to the adapter but not passed to sendMessage, so this method sends nothing to
        // the server.
        if(bundle != null){
            ChatGoodsData data = bundle.getParcelable("data");
            if(data != null){
                ChatMessageData messageData = MessageBuilder.createTemporaryGoodsMessage(sessionId, data);
                if(getView().getChatMessageAdapter() != null){
                    getView().getChatMessageAdapter().sendAddMessage(messageData);
                }
            }
        }
    }

    @Override
    public void sendMessage(final ChatMessageData message, final boolean isAddList, boolean isSendServer) {
        final ChatMessageAdapter mChatMessageAdapter = getView().getChatMessageAdapter();
        if(mChatMessageAdapter == null){
            return;
        }
        // isAddList separates a new message, which is appended through the adapter, from one
        // already in the list, which gets status 1 and a full refresh.
        if(isAddList){
            mChatMessageAdapter.sendAddMessage(message);
        }else{
            message.setStatus(1);
            mChatMessageAdapter.notifyDataSetChanged();
        }

        if(isSendServer){
            IMMessageManager.getInstance().sendMessage(message, new ChatMessageCallback() {
                @Override
                public void onSuccess(ChatMessageData content) {
                    super.onSuccess(content);
                    // New messages refresh through notifyDataAdapter(true) and resent ones through
                    // a full refresh, matching how each was first shown.
                    if(isAddList){
                        mChatMessageAdapter.notifyDataAdapter(true);
                    }else{
                        mChatMessageAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(ChatMessageData content) {
                    super.onFail(content);
                    content.setProgressCallback(null);
                    mChatMessageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onProgress(int progress) {
                    super.onProgress(progress);
                    // Progress is forwarded only to the captured message's progress callback, and
                    // only when one is set.
                    if(message.getProgressCallback() != null){
                        message.getProgressCallback().onProgress(progress);
                    }
                }
            });
        }else{
            // Without a server send, the message gets status 3 instead.
            message.setStatus(3);
            mChatMessageAdapter.notifyDataSetChanged();
        }

    }
}
