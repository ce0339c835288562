/*
 * Implements the chat SDK's init callback: it supplies the message fragment and, when a call ends,
 * posts a system message carrying the call time for that order. The conversation object used for
 * sending is built once, from the app context, in the constructor.
 */
package com.fentedor.mediclientcbd.chat;

import androidx.fragment.app.Fragment;

import com.fentedor.chat.common.IMChatInitCallBack;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.chat.callback.ChatMessageCallback;
import com.fentedor.mediclientcbd.chat.message.MediIMConversation;
import com.fentedor.mediclientcbd.common.AppManager;

/**
 * Function: chatsdk对外接口类实现
 */

public class IMChatInitCallBackImpl implements IMChatInitCallBack {

    private MediIMConversation mMediIMConversation;

    public IMChatInitCallBackImpl() {
        mMediIMConversation = new MediIMConversation(AppManager.getInstance().getmContext());
    }

    @Override
    public Fragment getMessageFrgment() {
        return new MeetingMessageFragment();
    }

    @Override
    public void callEnd(final String time, String orderId) {
        // Nothing is sent when orderId is empty, since the system message is keyed to that order.
        if (mMediIMConversation != null && !StringUtil.isEmpty(orderId)){

            ChatMessageBean messageBean = mMediIMConversation.createSystemMessage(orderId);
            messageBean.setContent(time);
            // The callback only calls the empty base done, so the send result is ignored.
            mMediIMConversation.sendMessage(messageBean, new ChatMessageCallback() {
                @Override
                public void done(int status) {
                    super.done(status);
                }
            });
        }
    }


}
