package com.fentedor.mediclientcbd.chat;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.fentedor.chat.base.BaseMessageFragment;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.meeting.LearningMeetingDiscussFragment;

/**
 * Function: 视频会议的消息页，保存会话房间id；列出该房间的聊天消息（学术会议的讨论列表）
 */

public class MeetingMessageFragment extends BaseMessageFragment {

    private String mRoomId;

    @Override
    public void setRoomId(String id) {
        mRoomId = id;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_meeting_message;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", mRoomId);
        LearningMeetingDiscussFragment messages = new LearningMeetingDiscussFragment();
        messages.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_meeting_message, messages).commit();
    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
