/*
 * Hosts the team audio/video call screen. startActivity packs the call parameters into intent
 * extras and clears the static needFinish flag. initView then either finishes at once, when the
 * flag is still set, or wakes the screen and parses the extras. initData relies on those parsed
 * fields to build a TeamAVChatUI and start or answer the call. onResume and onStop switch the UI's
 * calling notifier off while the screen is visible and back on when it is hidden, and onDestroy
 * resets the flag and releases the UI.
 */
package com.fentedor.chat.team.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.fentedor.chat.R;
import com.fentedor.chat.base.BaseActivity;
import com.fentedor.chat.team.TeamAVChatUI;

import java.util.ArrayList;

public class TeamAVChatActivity extends BaseActivity {
    private View mParent;
    private String teamId;
    private String roomId;
    private String sessionId;
    private boolean receivedCall;
    private ArrayList<String> accounts;
    private String teamName;

    /**
     * Static and shared by every instance. It starts true, so any launch that did not go through
     * startActivity since the last onDestroy finishes immediately in initView.
     */
    private static boolean needFinish = true;
    private TeamAVChatUI mAVChatUI;
    private String mCallId;

    private static final String KEY_TEAM_ID = "teamid";
    private static final String KEY_ROOM_ID = "roomid";
    private static final String KEY_RECEIVED_CALL = "call";
    private static final String KEY_TNAME = "teamName";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final String KEY_SESSIONID = "sessionId";
    private static final String KEY_CALL_ID = "call_id";

    public static void startActivity(Context context, boolean receivedCall, String teamId, String roomId, ArrayList<String> accounts, String teamName,
                                     String callId,String sessionId) {
        needFinish = false;
        Intent intent = new Intent();
        // NEW_TASK lets a non-activity Context start this screen. SINGLE_TOP reuses an instance
        // already on top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, TeamAVChatActivity.class);
        intent.putExtra(KEY_RECEIVED_CALL, receivedCall);
        intent.putExtra(KEY_ROOM_ID, roomId);
        intent.putExtra(KEY_TEAM_ID, teamId);
        // The ArrayList goes in as a Serializable extra, which is why parseIntent reads it back
        // with getSerializableExtra.
        intent.putExtra(KEY_ACCOUNTS, accounts);
        intent.putExtra(KEY_TNAME, teamName);
        intent.putExtra(KEY_CALL_ID,callId);
        intent.putExtra(KEY_SESSIONID,sessionId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_team_avchat;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mParent = findViewById(R.id.team_parent);
        if (needFinish) {
            finish();
        } else {
            dismissKeyguard();
            parseIntent();
        }

    }

    @Override
    protected void initData() {
        // Every field passed here comes from parseIntent, so they are all still null if initView
        // took the finish branch.
        mAVChatUI = new TeamAVChatUI(TeamAVChatActivity.this, mParent, roomId, teamId, teamName, mCallId, accounts);
        // call/cancel call
        mAVChatUI.init(receivedCall,sessionId);
    }

    /**
     * The empty body swallows the Back key, so Back cannot leave the call screen.
     */
    @Override
    public void onBackPressed() {
    }

    private void parseIntent() {
        Intent intent = getIntent();
        receivedCall = intent.getBooleanExtra(KEY_RECEIVED_CALL, false);
        roomId = intent.getStringExtra(KEY_ROOM_ID);
        teamId = intent.getStringExtra(KEY_TEAM_ID);
        accounts = (ArrayList<String>) intent.getSerializableExtra(KEY_ACCOUNTS);
        teamName = intent.getStringExtra(KEY_TNAME);
        mCallId = intent.getStringExtra(KEY_CALL_ID);
        sessionId = intent.getStringExtra(KEY_SESSIONID);
    }


    @Override
    protected View getTargetView() {
        return null;
    }

    /**
     * Lets the call window show over the lock screen, dismiss a non-secure keyguard, turn the
     * display on and keep it on.
     */
    private void dismissKeyguard() {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the screen is visible the calling notifier is turned off. onStop turns it back on.
        mAVChatUI.activeCallingNotifier(false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAVChatUI.activeCallingNotifier(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Re-arms the guard so the next launch has to come through startActivity again.
        needFinish = true;
        if(mAVChatUI != null){
            mAVChatUI.onDestory();
        }
        mAVChatUI = null;
    }
}
