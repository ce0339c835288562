package com.fentedor.chat.avchat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fentedor.chat.R;
import com.fentedor.chat.avchat.AVChatProfile;
import com.fentedor.chat.avchat.AVChatSoundPlayer;
import com.fentedor.chat.avchat.AVChatSurface;
import com.fentedor.chat.common.CallType;
import com.fentedor.chat.common.IMChatInitCallBack;
import com.fentedor.chat.common.IMChatSDKManager;
import com.fentedor.chat.helper.user.NimUIKitImpl;
import com.fentedor.chat.sdk.IMChatCache;
import com.fentedor.chat.sdk.SimpleCallback;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * One-to-one audio or video call. An outgoing call (source 1) rings the callee until it answers,
 * refuses or does not answer in time; an incoming one (source 0) rings here until accepted or
 * refused. During the call the microphone, speaker and camera can be switched and either side
 * hangs up; the chat session the call came from is told when it ends.
 */
public class IMChatActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int SOURCE_INCOMING = 0;
    public static final int SOURCE_OUTGOING = 1;
    /** An unanswered outgoing call is given up after this long. */
    private static final long NO_ANSWER_TIMEOUT = 45_000;

    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_CALL_TYPE = "callType";
    private static final String KEY_CHAT_ID = "chatId";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_SESSION_ID = "sessionId";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String account;
    private AVChatType chatType;
    private long chatId;
    private int source;
    private String sessionId;
    private boolean connected;
    private boolean ended;
    private boolean speakerOn = true;

    private AVChatSurface surface;
    private TextView nameView;
    private TextView stateView;
    private Chronometer timeView;
    private LinearLayout incomingButtons;
    private LinearLayout callButtons;
    private TextView muteButton;
    private TextView speakerButton;
    private TextView cameraButton;

    /** An incoming call, as the incoming call observer hands it over. */
    public static void launch(Context context, AVChatData data, int source, String sessionId) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ACCOUNT, data.getAccount());
        intent.putExtra(KEY_CALL_TYPE, data.getChatType().name());
        intent.putExtra(KEY_CHAT_ID, data.getChatId());
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_SESSION_ID, sessionId);
        context.startActivity(intent);
    }

    /** An outgoing call to account; callType "VIDEO" (any case) makes it a video call, else audio. */
    public static void launch(Context context, String account, String callType, int source, String sessionId) {
        Intent intent = new Intent(context, IMChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_ACCOUNT, account);
        intent.putExtra(KEY_CALL_TYPE, AVChatType.VIDEO.name().equalsIgnoreCase(callType) ? AVChatType.VIDEO.name() : AVChatType.AUDIO.name());
        intent.putExtra(KEY_SOURCE, source);
        intent.putExtra(KEY_SESSION_ID, sessionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        Intent intent = getIntent();
        account = intent.getStringExtra(KEY_ACCOUNT);
        chatType = AVChatType.valueOf(intent.getStringExtra(KEY_CALL_TYPE));
        chatId = intent.getLongExtra(KEY_CHAT_ID, 0);
        source = intent.getIntExtra(KEY_SOURCE, SOURCE_OUTGOING);
        sessionId = intent.getStringExtra(KEY_SESSION_ID);

        View root = buildContent();
        setContentView(root);
        surface = new AVChatSurface(this, root);
        AVChatProfile.getInstance().setAVChattting(true);
        showPeerName();

        AVChatManager manager = AVChatManager.getInstance();
        manager.observeHangUpNotification(hangUpObserver, true);
        manager.enableRtc();
        if (chatType == AVChatType.VIDEO) {
            manager.enableVideo();
        }
        if (source == SOURCE_INCOMING) {
            stateView.setText(chatType == AVChatType.VIDEO ? "邀请您视频通话" : "邀请您语音通话");
            incomingButtons.setVisibility(View.VISIBLE);
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
        } else {
            startOutgoingCall();
        }
    }

    private void startOutgoingCall() {
        stateView.setText("正在等待对方接听…");
        callButtons.setVisibility(View.VISIBLE);
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
        if (chatType == AVChatType.VIDEO) {
            surface.initLargeSurfaceView(IMChatCache.getAccount());
            AVChatManager.getInstance().startVideoPreview();
        }
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, true);
        AVChatManager.getInstance().call2(account, chatType, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                chatId = data.getChatId();
                if (ended) {
                    AVChatManager.getInstance().hangUp2(chatId, null);
                }
            }

            @Override
            public void onFailed(int code) {
                endCall("呼叫失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                endCall("呼叫失败");
            }
        });
        handler.postDelayed(noAnswer, NO_ANSWER_TIMEOUT);
    }

    private final Runnable noAnswer = new Runnable() {
        @Override
        public void run() {
            if (!connected) {
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.NO_RESPONSE);
                hangUpAndEnd("对方无人接听");
            }
        }
    };

    private final Observer<AVChatCalleeAckEvent> calleeAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent event) {
            if (event.getChatId() != chatId) {
                return;
            }
            switch (event.getEvent()) {
                case CALLEE_ACK_AGREE:
                    onConnected();
                    break;
                case CALLEE_ACK_BUSY:
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_BUSY);
                    endCall("对方忙线中");
                    break;
                default:
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.PEER_REJECT);
                    endCall("对方拒绝了通话");
                    break;
            }
        }
    };

    private final Observer<AVChatCommonEvent> hangUpObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent event) {
            if (event.getChatId() == chatId) {
                endCall("对方已挂断");
            }
        }
    };

    private void accept() {
        AVChatSoundPlayer.instance().stop();
        AVChatManager.getInstance().accept2(chatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                onConnected();
            }

            @Override
            public void onFailed(int code) {
                endCall("接听失败：" + code);
            }

            @Override
            public void onException(Throwable exception) {
                endCall("接听失败");
            }
        });
    }

    private void onConnected() {
        connected = true;
        handler.removeCallbacks(noAnswer);
        AVChatSoundPlayer.instance().stop();
        incomingButtons.setVisibility(View.GONE);
        callButtons.setVisibility(View.VISIBLE);
        stateView.setText("通话中");
        timeView.setBase(SystemClock.elapsedRealtime());
        timeView.setVisibility(View.VISIBLE);
        timeView.start();
        AVChatManager.getInstance().setSpeaker(speakerOn);
        if (chatType == AVChatType.VIDEO) {
            surface.initLargeSurfaceView(account);
            surface.initSmallSurfaceView(IMChatCache.getAccount());
            AVChatManager.getInstance().startVideoPreview();
        }
    }

    private void hangUpAndEnd(String message) {
        AVChatManager.getInstance().hangUp2(chatId, null);
        endCall(message);
    }

    /** Ends the call once: stops tones and media, tells the chat session, and closes. */
    private void endCall(String message) {
        if (ended) {
            return;
        }
        ended = true;
        handler.removeCallbacks(noAnswer);
        timeView.stop();
        stateView.setText(message);
        IMChatInitCallBack callBack = IMChatSDKManager.getInstance().getChatInitCallBack();
        if (callBack != null && source == SOURCE_OUTGOING) {
            callBack.callEnd(connected ? CallType.singleEndCall : CallType.singleCancelCall, sessionId);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivAccept) {
            accept();
        } else if (v.getId() == R.id.ivRefuse || v.getId() == R.id.ivHangUp) {
            AVChatSoundPlayer.instance().stop();
            hangUpAndEnd(connected ? "通话结束" : "已取消");
        } else if (v.getId() == R.id.ivMute) {
            boolean mute = !AVChatManager.getInstance().isLocalAudioMuted();
            AVChatManager.getInstance().muteLocalAudio(mute);
            muteButton.setText(mute ? "取消静音" : "静音");
        } else if (v.getId() == R.id.ivHands) {
            speakerOn = !speakerOn;
            AVChatManager.getInstance().setSpeaker(speakerOn);
            speakerButton.setText(speakerOn ? "听筒" : "免提");
        } else if (v.getId() == R.id.ivCamera) {
            boolean off = !AVChatManager.getInstance().isLocalVideoMuted();
            AVChatManager.getInstance().muteLocalVideo(off);
            // 3 and 4 tell the other side that this camera is on again or off.
            AVChatManager.getInstance().sendControlCommand(chatId, off ? (byte) 4 : (byte) 3, null);
            if (off) {
                surface.localVideoOff();
            }
            cameraButton.setText(off ? "打开摄像头" : "关闭摄像头");
        }
    }

    @Override
    public void onBackPressed() {
        // An active call is left with the hang-up button only.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        AVChatSoundPlayer.instance().stop();
        if (!ended) {
            AVChatManager.getInstance().hangUp2(chatId, null);
        }
        AVChatManager.getInstance().observeHangUpNotification(hangUpObserver, false);
        AVChatManager.getInstance().observeCalleeAckNotification(calleeAckObserver, false);
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableRtc();
        if (surface != null) {
            surface.onDestory();
        }
        AVChatProfile.getInstance().setAVChattting(false);
    }

    private void showPeerName() {
        nameView.setText(account);
        NimUIKitImpl.getUserInfoProvider().getUserInfoAsync(account, new SimpleCallback<UserInfo>() {
            @Override
            public void onResult(boolean success, UserInfo result) {
                if (success && result != null && result.getName() != null) {
                    nameView.setText(result.getName());
                }
            }
        });
    }

    private View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout large = new LinearLayout(this);
        large.setId(R.id.large_size_preview);
        root.addView(large, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout smallFrame = new FrameLayout(this);
        smallFrame.setId(R.id.small_size_preview_layout);
        smallFrame.setVisibility(View.GONE);
        LinearLayout small = new LinearLayout(this);
        small.setId(R.id.small_size_preview);
        smallFrame.addView(small, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(smallFrame, new FrameLayout.LayoutParams(dp(100), dp(150), Gravity.TOP | Gravity.END));

        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setGravity(Gravity.CENTER_HORIZONTAL);
        nameView = text(22);
        stateView = text(14);
        timeView = new Chronometer(this);
        timeView.setTextColor(Color.WHITE);
        timeView.setVisibility(View.GONE);
        info.addView(nameView);
        info.addView(stateView);
        info.addView(timeView);
        FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        infoParams.topMargin = dp(80);
        root.addView(info, infoParams);

        incomingButtons = buttonRow();
        incomingButtons.addView(button(R.id.ivRefuse, "拒绝", Color.RED));
        incomingButtons.addView(button(R.id.ivAccept, "接听", Color.rgb(0x2e, 0xa0, 0x43)));
        incomingButtons.setVisibility(View.GONE);
        callButtons = buttonRow();
        muteButton = button(R.id.ivMute, "静音", Color.DKGRAY);
        speakerButton = button(R.id.ivHands, "听筒", Color.DKGRAY);
        callButtons.addView(muteButton);
        callButtons.addView(speakerButton);
        if (chatType == AVChatType.VIDEO) {
            cameraButton = button(R.id.ivCamera, "关闭摄像头", Color.DKGRAY);
            callButtons.addView(cameraButton);
        }
        callButtons.addView(button(R.id.ivHangUp, "挂断", Color.RED));
        callButtons.setVisibility(View.GONE);
        root.addView(incomingButtons, bottomParams());
        root.addView(callButtons, bottomParams());
        return root;
    }

    private LinearLayout buttonRow() {
        LinearLayout row = new LinearLayout(this);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    private FrameLayout.LayoutParams bottomParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.bottomMargin = dp(48);
        return params;
    }

    private TextView button(int id, String label, int color) {
        TextView button = text(15);
        button.setId(id);
        button.setBackgroundColor(color);
        button.setPadding(dp(16), dp(10), dp(16), dp(10));
        button.setOnClickListener(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(8), 0, dp(8), 0);
        button.setLayoutParams(params);
        button.setText(label);
        return button;
    }

    private TextView text(int sizeSp) {
        TextView view = new TextView(this);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
