// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media): the call engine. Rooms are created and joined
// locally, by the account signed in to the NIM client stand-in, which stands for every member's device: a member joining
// a room is told to the observers the room's other members registered (and they to the joiner's); no call comes in.
// There is no camera, microphone or video to show, so the media switches only keep their state.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    /** The account signed in when each observer was registered: the member whose device it is on. */
    private final Map<AVChatStateObserver, String> observerAccounts = new HashMap<>();
    /** The accounts in each room. */
    private final Map<String, Set<String>> roomMembers = new HashMap<>();
    private long currentChatId;
    private long nextChatId = 1;
    private boolean localAudioMuted;
    private boolean localVideoMuted;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    public void createRoom(String roomName, String extraMessage, final AVChatCallback<AVChatChannelInfo> callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new AVChatChannelInfo());
            }
        });
    }

    public void joinRoom2(String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
        currentChatId = nextChatId++;
        final AVChatData data = new AVChatData(currentChatId, null);
        final String me = NIMClient.getAccount();
        if (!roomMembers.containsKey(roomName)) {
            roomMembers.put(roomName, new LinkedHashSet<String>());
        }
        final List<String> others = new ArrayList<>(roomMembers.get(roomName));
        others.remove(me);
        roomMembers.get(roomName).add(me);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
                for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                    String owner = observerAccounts.get(observer);
                    if (Objects.equals(owner, me)) {
                        observer.onJoinedChannel(200, null, null, 0);
                        for (String other : others) {
                            observer.onUserJoined(other);
                        }
                    } else if (others.contains(owner)) {
                        observer.onUserJoined(me);
                    }
                }
            }
        });
    }

    public void leaveRoom2(String roomName, final AVChatCallback<Void> callback) {
        if (roomMembers.containsKey(roomName)) {
            roomMembers.get(roomName).remove(NIMClient.getAccount());
        }
        currentChatId = 0;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    /** The id of the call in progress, 0 when none. */
    public long getCurrentChatId() {
        return currentChatId;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (register) {
            if (!stateObservers.contains(observer)) {
                stateObservers.add(observer);
                observerAccounts.put(observer, NIMClient.getAccount());
            }
        } else {
            stateObservers.remove(observer);
            observerAccounts.remove(observer);
        }
    }

    /** No other member sends control commands here. */
    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
    }

    /** No call comes in here. */
    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
    }

    /** Sends a control command to the call's other members; there are none. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public boolean enableRtc() {
        return true;
    }

    public boolean disableRtc() {
        currentChatId = 0;
        return true;
    }

    public boolean enableVideo() {
        return true;
    }

    public <T> void setParameter(AVChatParameters.Key<T> key, T value) {
    }

    public boolean setupVideoCapturer(AVChatCameraCapturer capturer) {
        return true;
    }

    public boolean setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return true;
    }

    public boolean setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
        return true;
    }

    public boolean startVideoPreview() {
        return true;
    }

    public boolean stopVideoPreview() {
        return true;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public boolean muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
        return true;
    }

    public void setSpeaker(boolean speaker) {
    }

    /** Calls one account; the call is placed, but no callee answers here. */
    public void call2(String account, AVChatType type, final AVChatCallback<AVChatData> callback) {
        currentChatId = nextChatId++;
        final AVChatData data = new AVChatData(currentChatId, account, type, null);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
            }
        });
    }

    public void accept2(long chatId, final AVChatCallback<Void> callback) {
        currentChatId = chatId;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    public void hangUp2(long chatId, final AVChatCallback<Void> callback) {
        if (currentChatId == chatId) {
            currentChatId = 0;
        }
        if (callback != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
        }
    }

    /** No callee answers here. */
    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
    }

    /** No other side hangs up here. */
    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
    }
}
