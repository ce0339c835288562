/*
 * Runs a chat screen by hosting one ChatRoomFragment in the R.id.fl_chat container and passing key
 * events and activity results on to it. init must run first, because these forwards do nothing, or
 * return false, while the fragment is null. loadChatSessionInfo posts a refresh event and then
 * asks SessionCacheManager for the server session. Its callback sets the title, the fragment's
 * chat info and the right button, and stores chatType. onClicRightButton reads that chatType to
 * pick a settings screen, so a click before the callback arrives opens nothing.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.SessionCacheManager;
import com.fentedor.mediclientcbd.cache.callback.OnSessionCallback;
import com.fentedor.mediclientcbd.data.chat.ChatSessionData;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.ui.chat.ChatRoomFragment;
import com.fentedor.mediclientcbd.ui.chat.GroupChatSettingActivity;
import com.fentedor.mediclientcbd.ui.chat.SingleChatSettingActivity;
import com.fentedor.mediclientcbd.ui.chat.contract.ChattingContract;

public class ChattingPresenter extends BasePresenter<ChattingContract.view> implements ChattingContract.presenter {
    /**
     * Request code used when the group settings screen is started for a result.
     */
    public static final int REQUEST_GROUP = 100;
    /**
     * Created on the first init call and reused after that; it is null before init runs.
     */
    private ChatRoomFragment mChatRoomFragment;
    /**
     * Holds the chat type from the latest session info callback and stays 0 until one arrives.
     * Types 1 and 2 map to single chat settings and type 3 to group settings.
     */
    private int chatType;

    public ChattingPresenter(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // With no fragment, nothing can handle the key, so the event is reported as unhandled.
        if (mChatRoomFragment != null) {
            return mChatRoomFragment.dispatchKeyEventInFullScreen(event);
        }
        return false;
    }

    @Override
    public void init(Intent intent) {
        FragmentTransaction transaction = getView().getMyFragmentManager().beginTransaction();
        // The first call adds a new fragment to the fl_chat container. Later calls only show the
        // existing one, so calling init again does not stack fragments.
        if (mChatRoomFragment == null) {
            mChatRoomFragment = new ChatRoomFragment();
            transaction.add(R.id.fl_chat, mChatRoomFragment).commit();
        } else {
            transaction.show(mChatRoomFragment).commit();
        }
        // The intent extras, including the "sessionId" that parseIntent reads, become the
        // fragment's arguments. This line runs after commit, which only schedules the transaction.
        mChatRoomFragment.setArguments(intent.getExtras());
    }

    @Override
    public void loadChatSessionInfo(final String mSessionId) {
        // Posts a refresh event on the "REFRESH_SESSION_STATUS" topic for this session before the
        // server lookup starts.
        RxBus.getDefault().post("REFRESH_SESSION_STATUS", new RefreshSessionEvent(true, mSessionId));
        // The callback can arrive after the view has gone, which is why each view call below
        // checks getView for null first.
        SessionCacheManager.getInstance().getServerSessionInfo(mSessionId, new OnSessionCallback() {
            @Override
            public void onSessionInfo(ChatSessionData info) {
                if (info != null) {
                    // The bar text is replaced only when the server returns a non-empty nickname;
                    // otherwise the current title stays.
                    if (getView() != null && !StringUtil.isEmpty(info.getNickname())) {
                        getView().onShowBarText(info.getNickname());
                    }
                    // Stored here so onClicRightButton can later choose the settings screen.
                    chatType = info.getChatType();
                    if (mChatRoomFragment != null) {
                        mChatRoomFragment.setChatInfo(chatType, info.getIsExistGroup());
                    }
                    // The same getIsExistGroup value goes to both the fragment and the right
                    // button, so the two stay consistent.
                    if (getView() != null) getView().onShowRightButton(info.getIsExistGroup());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results come back through the activity and are passed on to the fragment unchanged,
        // whatever the request code.
        if (mChatRoomFragment != null) {
            mChatRoomFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClicRightButton(String sessionId) {
        Bundle bundle = new Bundle();
        // Both settings screens receive the session under the "sessionId" key.
        bundle.putString("sessionId", sessionId);
        // Example: chatType 2 opens SingleChatSettingActivity as a plain start. chatType 3 opens
        // GroupChatSettingActivity with REQUEST_GROUP so that a result can come back. Any other
        // value, including the initial 0, starts nothing.
        switch (chatType) {
            case 1:
            case 2:
                ActivityStartUtil.gotoActivity(getContext(), SingleChatSettingActivity.class, bundle);
                break;
            case 3:
                ActivityStartUtil.gotoActivityReSult(getContext(), GroupChatSettingActivity.class, bundle, REQUEST_GROUP);
                break;
        }
    }

    @Override
    public String parseIntent(Intent intent) {
        // Returns "" for a null intent or an intent with no extras. If extras exist but have no
        // "sessionId" key, getString returns null, so callers can receive either "" or null.
        if (intent == null) return "";
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            return bundle.getString("sessionId");
        }
        return "";
    }
}
