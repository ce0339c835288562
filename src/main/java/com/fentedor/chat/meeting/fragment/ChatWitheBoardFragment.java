package com.fentedor.chat.meeting.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fentedor.chat.base.BaseFragment;
import com.fentedor.chat.meeting.doodle.DoodleView;
import com.fentedor.chat.meeting.doodle.OnlineStatusObserver;
import com.fentedor.chat.meeting.doodle.TransactionCenter;
import com.fentedor.chat.meeting.helper.ChatRoomMemberCache;
import com.fentedor.chat.sdk.IMChatCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;

/**
 * The courseware tab of the meeting: the shared whiteboard of the room. The room's creator draws
 * once the whiteboard session is open and can clear; the others watch.
 */
public class ChatWitheBoardFragment extends BaseFragment implements OnlineStatusObserver {
    private FrameLayout container;
    private DoodleView doodleView;
    private TextView clearButton;
    private String roomId;
    private ChatRoomInfo roomInfo;

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        initView(container, savedInstanceState);
        return container;
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        clearButton = new TextView(view.getContext());
        clearButton.setText("清除");
        clearButton.setTextColor(Color.WHITE);
        clearButton.setBackgroundColor(Color.GRAY);
        int padding = (int) (8 * view.getResources().getDisplayMetrics().density);
        clearButton.setPadding(padding * 2, padding, padding * 2, padding);
        clearButton.setOnClickListener(this);
        clearButton.setVisibility(View.GONE);
        if (roomId != null) {
            attachBoard();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    /** The room is entered: the whiteboard of its session is shown. */
    public void initWhiteBoardView(String roomId, ChatRoomInfo roomInfo) {
        this.roomId = roomId;
        this.roomInfo = roomInfo;
        if (container != null) {
            attachBoard();
        }
    }

    /** The whiteboard session is open: the creator may draw now. */
    public void initView() {
        boolean canDraw = roomInfo != null && IMChatCache.getAccount().equals(roomInfo.getCreator())
                && ChatRoomMemberCache.getInstance().isRTSOpen();
        if (doodleView != null) {
            doodleView.setDrawEnabled(canDraw);
        }
        if (clearButton != null) {
            clearButton.setVisibility(canDraw ? View.VISIBLE : View.GONE);
        }
    }

    private void attachBoard() {
        if (doodleView != null) {
            return;
        }
        doodleView = new DoodleView(container.getContext());
        doodleView.init(roomId, IMChatCache.getAccount());
        TransactionCenter.getInstance().registerOnlineStatusObserver(roomId, this);
        container.addView(doodleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(clearButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        initView();
    }

    @Override
    public void onClick(View v) {
        if (v == clearButton && doodleView != null) {
            doodleView.clearSelf();
        }
    }

    /** Back online: drawing follows whether this user is the creator. */
    @Override
    public boolean onNetWorkChange(boolean isCreator) {
        initView();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (doodleView != null) {
            doodleView.end();
            doodleView = null;
        }
        container = null;
        if (roomId != null) {
            TransactionCenter.getInstance().registerOnlineStatusObserver(roomId, null);
        }
    }
}
