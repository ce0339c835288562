package com.fentedor.mediclientcbd.chat;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.fentedor.chat.base.BaseMessageFragment;
import com.fentedor.mediclientcbd.R;

/**
 * Function: 视频会议的消息页，保存会话房间id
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

    }

    @Override
    protected View getTargetView() {
        return null;
    }
}
