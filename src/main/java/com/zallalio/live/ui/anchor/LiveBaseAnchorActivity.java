package com.zallalio.live.ui.anchor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.util.ToastUtil;
import com.zallalio.live.R;
import com.zallalio.live.ui.bean.LiveCloseDataBean;
import com.zallalio.live.ui.bean.LoadLiveInfoBean;
import com.zallalio.live.ui.common.RoomManager;
import com.zallalio.live.ui.common.utils.TCUtils;
import com.zallalio.live.ui.meeting.MeetingAnchorBaseActivity;
import com.zallalio.live.ui.widget.danmaku.TCDanmuMgr;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The anchor's side of a live show (layout liveroom_activity_anchor). The room itself (chat, bullet
 * comments, likes, members, the clock, entering and closing) is the meeting anchor's common base;
 * this adds the live form before the show (title, type, cover), the countdown that creates the show
 * on the server, the show's number, and its figures at the end (liveroom_dialog_publish_detail).
 */
public abstract class LiveBaseAnchorActivity extends MeetingAnchorBaseActivity {

    protected TextView mLiveRoomNameTv;
    protected ImageView mLiveRoomCoverImg;

    private int time;

    @Override
    protected void initView() {
        super.initView();
        mLiveRoomNameTv = (TextView) findViewById(R.id.tv_live_room_name);
        mLiveRoomCoverImg = (ImageView) findViewById(R.id.img_live_room_cover);
        edtTitle = (EditText) findViewById(R.id.et_live_room_name);

        mDanmuMgr = new TCDanmuMgr(this);
        mDanmuMgr.setDanmakuView(findViewById(R.id.anchor_danmaku_view));

        int[] clickable = {R.id.btn_close, R.id.btn_close_before_live, R.id.btn_start_room,
                R.id.tv_live_room_name, R.id.iv_right_arrow, R.id.iv_more, R.id.btn_switch_cam_before_live,
                R.id.tv_switch_cam_before_live, R.id.img_live_room_cover, R.id.tv_update_image};
        for (int viewId : clickable) {
            findViewById(viewId).setOnClickListener(this);
        }
    }

    /** The live room's texts say 直播间, as the audience's screen does. */
    @Override
    protected String roomWord() {
        return "直播间";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start_room) {
            startLive();
        } else {
            super.onClick(v);
        }
    }

    /** The start button: a type and a title are needed; then the countdown creates the room. */
    private void startLive() {
        if (mIsCreatingRoom) {
            return;
        }
        mRoomName = edtTitle.getText().toString().trim();
        if (TextUtils.isEmpty(liveTypeId)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请选择直播类型");
            return;
        }
        if (TextUtils.isEmpty(mRoomName)) {
            ToastUtil.getInstance().normal(getApplicationContext(), "请输入直播标题");
            return;
        }
        countDown();
    }

    /**
     * Shows 3, 2, 1 a second apart; at 1 the room is created (liveFlag "0" or "5") or entered
     * (liveFlag "1"); then the counter hides.
     */
    protected void countDown() {
        time = 3;
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time--;
                        if (time <= 0) {
                            tvCountDown.setVisibility(View.GONE);
                            timer.cancel();
                            return;
                        }
                        if (time == 1) {
                            if ("1".equals(liveFlag)) {
                                enterRoom();
                            } else {
                                createRoom();
                            }
                        }
                        tvCountDown.setText(String.valueOf(time));
                    }
                });
            }
        }, 1000, 1000);
        tvCountDown.setVisibility(View.VISIBLE);
        tvCountDown.setText(String.valueOf(time));
        showLiveSuccess(true);
    }

    /** Creates the show on the server: the form's fields for a new one, the id for a booked one. */
    private void createRoom() {
        mIsCreatingRoom = true;
        LoadLiveInfoBean info = new LoadLiveInfoBean();
        if (TextUtils.isEmpty(id)) {
            info.setTitle(mRoomName);
            info.setType(liveTypeId);
            info.setCoverImgUrl(mCoverPicUrl);
        } else {
            info.setId(id);
        }
        RoomManager.getInstance().createRoom(info, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    mLoadLiveInfoBean = (LoadLiveInfoBean) data;
                    enterRoom();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                mIsCreatingRoom = false;
                showLiveSuccess(false);
                MaxLog.i("创建直播失败[" + code + "]:" + msg);
            }
        });
    }

    /** Shows the show's number, then creates or enters the room as the base does. */
    @Override
    protected void enterRoom() {
        if (mLoadLiveInfoBean != null && !TextUtils.isEmpty(mLoadLiveInfoBean.getRoomIdStr())) {
            tvLiveId.setText("直播号: " + mLoadLiveInfoBean.getRoomIdStr());
        }
        super.enterRoom();
    }

    /** The show's figures: the server's, or the local ones when it gave none. */
    @Override
    protected void showPublishFinishDetailsDialog(LiveCloseDataBean bean) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.liveroom_dialog_publish_detail);
        dialog.setCancelable(false);
        boolean server = bean != null && !TextUtils.isEmpty(bean.getLiveTime());
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("直播已结束");
        ((TextView) dialog.findViewById(R.id.tv_time)).setText(server ? bean.getLiveTime() : TCUtils.formattedTime(mSecond));
        ((TextView) dialog.findViewById(R.id.tv_admires)).setText(server ? bean.getLikeCount() : String.valueOf(likeTotalCount));
        ((TextView) dialog.findViewById(R.id.tv_members)).setText(server ? bean.getViewerCount() : String.valueOf(mTotalMemberCount));
        dialog.findViewById(R.id.anchor_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishRoom();
            }
        });
        dialog.show();
    }
}
