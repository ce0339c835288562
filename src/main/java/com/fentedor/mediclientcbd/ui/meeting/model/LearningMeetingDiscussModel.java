/*
 * Loads a page of chat messages for a conversation through IMMessageManager and hands the result
 * to the calback, turning a failure into an empty list so that a failed load still ends in a list
 * callback.
 */
package com.fentedor.mediclientcbd.ui.meeting.model;

import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.im.ChatMessageCallback;
import com.fentedor.mediclientcbd.im.IMMessageManager;
import com.fentedor.mediclientcbd.ui.meeting.contract.LearningMeetingDiscussContract;

import java.util.ArrayList;
import java.util.List;

public class LearningMeetingDiscussModel{

    private String tag;
    private LearningMeetingDiscussContract.calback mCalback;
    private List<ChatMessageData> emptyList = new ArrayList<>();

    public LearningMeetingDiscussModel(String tag, LearningMeetingDiscussContract.calback mCalback) {
        this.tag = tag;
        this.mCalback = mCalback;
    }

    public void getChatMessageList(String yxChatID, ChatMessageData more_point){
        // -1 is sent when there is no more_point; otherwise that message's mid is sent instead.
        long mid = -1;
        if(more_point != null) {
            mid = more_point.getMid();
        }
        IMMessageManager.getInstance().getChatMessageList(yxChatID, mid, new ChatMessageCallback() {
            @Override
            public void onFail(ChatMessageData data) {
                super.onFail(data);
                // The same emptyList instance is passed on every failure.
                mCalback.onGetChatMessageList(emptyList);
            }

            @Override
            public void onMessageList(String yxChatID, List<ChatMessageData> list) {
                super.onMessageList(yxChatID, list);
                mCalback.onGetChatMessageList(list);
            }
        });
    }


}
