package com.fentedor.mediclientcbd.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.router.RouterManager;
import com.zallalio.live.ui.anchor.LiveRoomAnchorActivity;
import com.zallalio.live.ui.audience.LiveRoomAudienceActivity;
import com.zallalio.live.ui.meeting.NewMeetingNavigator;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;

/**
 * Prepares the live SDK and user, then opens the anchor, audience or meeting screen and closes
 * itself.
 */
public class LiveSplashActivity extends Activity {
    private String liveId;
    private String anchorId;
    private String conferenceType = "0";//type 0 1v多，1 视频会议

    /**
     * Requires a logged-in user. Otherwise it opens login and closes without starting a room.
     */
    private void initLive() {
        if (!AppStatusManager.getLoginStatus()) {
            AppStatusManager.startLoginActivity(this,null);
            finish();
            return;
        }
        String userId = MemberCacheManager.getInstance().getMemberId();
        Intent intent = new Intent();

        // The user is the anchor only when anchorId equals the member id. Everyone else joins as
        // audience or attendee.
        if (!TextUtils.isEmpty(anchorId) && anchorId.equals(userId)) {//主播开启直播

            if (!TextUtils.isEmpty(liveId)) {
                intent.putExtra("id", liveId);//id liveId
            }

            // For "1" the intent built so far is replaced: liveId goes to the navigator as the
            // meeting's id (and again as "id").
            if (!TextUtils.isEmpty(conferenceType) && conferenceType.equals("1")) {
                intent = NewMeetingNavigator.buildCreateIntent(this, liveId, null, null, null, null,liveId);
            } else {
             intent.setClass(this, LiveRoomAnchorActivity.class);
            }
        } else {
            if (!TextUtils.isEmpty(liveId)) {
                intent.putExtra("id", liveId);
            }
            // The attendee joins the room that the host's screen opens for this meeting id.
            if (!TextUtils.isEmpty(conferenceType) && conferenceType.equals("1")) {//观众
                intent = NewMeetingNavigator.buildJoinIntent(this
                        , "meeting_" + liveId
                        , liveId
                        , null
                        , null
                        , "attendee"
                        , liveId);
            } else {
                intent.setClass(this, LiveRoomAudienceActivity.class);
            }

        }
        startActivity(intent);
        finish();
    }

    private void initLiveList() {
        RouterManager.getInstance().navigation(this, "medidoctor://liveList");
        finish();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        liveId = getIntent().getStringExtra("id");
        anchorId = getIntent().getStringExtra("anchorId");
        // This overwrites the "0" default, so conferenceType may be null. The isEmpty checks then
        // treat it like "0".
        conferenceType = getIntent().getStringExtra("conferenceType");

        // Setup runs in two steps: the SDK app id first, then user info and IM login. initLive
        // runs only when the first step reports a non-null code and IM login reports 0, or when
        // the user is logged out (initLive then opens login).
        if(!TextUtils.isEmpty(liveId)) {
            try {
                LiveUtils.getInstance().initLive(new InitLiveCallback() {
                    @Override
                    public void onInitLiveComplete(Integer code) {
                        if (code != null)
                            LiveUtils.getInstance().fnInitLiveUserInfo(new InitLiveCallback() {//初始化用户信息
                                @Override
                                public void onInitLiveComplete(Integer code) {
                                    if (code != null && code == 0 || !AppStatusManager.getLoginStatus())
                                        initLive();
                                    else {
                                        Toast.makeText(LiveSplashActivity.this, "IM登录失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        else {
                            Toast.makeText(LiveSplashActivity.this, "初始化liveSdkAppId失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                MaxLog.e("TAG","开直播 loginIM ChatMessageMenuWindow： "+e.toString());
                Toast.makeText(this, "开直播 loginIM ChatMessageMenuWindow" + e.toString(), Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, "暂无直播liveId", Toast.LENGTH_SHORT).show();
        }

    }


}
