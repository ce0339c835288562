// Stand-in for the NetEase NIM AVChat/RTS SDK (not served; no media): the call engine. Rooms are created and joined
// locally, by the account signed in to the NIM client stand-in, which stands for every member's device: a member joining
// a room is told to the observers the room's other members registered (and they to the joiner's). A one-to-one call
// rings the callee's incoming-call observers once the callee signs in here (at once if signed in); the callee's answer
// or hang-up reaches the observers the caller registered, and each member's device keeps its own current call.
// There is no camera, microphone or video to show, so the media switches only keep their state.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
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
    private final Map<Object, String> observerAccounts = new HashMap<>();
    private final List<Observer<AVChatData>> incomingObservers = new ArrayList<>();
    private final List<Observer<AVChatCalleeAckEvent>> ackObservers = new ArrayList<>();
    private final List<Observer<AVChatCommonEvent>> hangUpObservers = new ArrayList<>();
    /** The one-to-one calls not yet ended: caller, callee, and whether the callee answered. */
    private final Map<Long, String[]> calls = new HashMap<>();
    /** The calls that ring each callee who has not yet signed in here. */
    private final Map<String, List<AVChatData>> ringing = new HashMap<>();
    /** Each member's current call. */
    private final Map<String, Long> currentChatIds = new HashMap<>();
    /** The accounts in each room. */
    private final Map<String, Set<String>> roomMembers = new HashMap<>();
    private long nextChatId = 1;
    private boolean localAudioMuted;
    private boolean localVideoMuted;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    private AVChatManager() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                if (status == StatusCode.LOGINED) {
                    ring();
                }
            }
        }, true);
    }

    /** Hands the calls waiting for the account signed in to its incoming-call observers. */
    private void ring() {
        List<AVChatData> mine = ringing.remove(NIMClient.getAccount());
        for (int i = 0; mine != null && i < mine.size(); i++) {
            for (Observer<AVChatData> observer : new ArrayList<>(incomingObservers)) {
                observer.onEvent(mine.get(i));
            }
        }
    }

    private void setCurrentChatId(long chatId) {
        currentChatIds.put(NIMClient.getAccount(), chatId);
    }

    private <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register && !observers.contains(observer)) {
            observers.add(observer);
            observerAccounts.put(observer, NIMClient.getAccount());
        } else if (!register) {
            observers.remove(observer);
            observerAccounts.remove(observer);
        }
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
        setCurrentChatId(nextChatId++);
        final AVChatData data = new AVChatData(getCurrentChatId(), null);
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
        setCurrentChatId(0);
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }

    /** The id of the call in progress, 0 when none. */
    public long getCurrentChatId() {
        Long chatId = currentChatIds.get(NIMClient.getAccount());
        return chatId == null ? 0 : chatId;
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

    /** A client started anew (an app's new process): the observers of the one before are gone. */
    public void clearIncomingObservers() {
        incomingObservers.clear();
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        observe(incomingObservers, observer, register);
    }

    /** Sends a control command to the call's other members; a callee's 9 (busy) to a ringing call ends it as busy. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        String[] call = calls.get(chatId);
        if (command == 9 && call != null && call[2] == null && Objects.equals(NIMClient.getAccount(), call[1])) {
            call[2] = "busy";
            hangUp2(chatId, null);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public boolean enableRtc() {
        return true;
    }

    public boolean disableRtc() {
        setCurrentChatId(0);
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

    /** Calls one account: the call rings the callee's incoming-call observers once it signs in here. */
    public void call2(String account, AVChatType type, final AVChatCallback<AVChatData> callback) {
        setCurrentChatId(nextChatId++);
        final AVChatData data = new AVChatData(getCurrentChatId(), account, type, null);
        calls.put(data.getChatId(), new String[] {NIMClient.getAccount(), account, null});
        if (!ringing.containsKey(account)) {
            ringing.put(account, new ArrayList<AVChatData>());
        }
        ringing.get(account).add(new AVChatData(data.getChatId(), NIMClient.getAccount(), type, null));
        if (account.equals(NIMClient.getAccount())) {
            ring();
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(data);
            }
        });
    }

    public void accept2(final long chatId, final AVChatCallback<Void> callback) {
        setCurrentChatId(chatId);
        final String[] call = calls.get(chatId);
        if (call != null) {
            call[2] = "answered";
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
                if (call != null) {
                    tell(ackObservers, call[0], new AVChatCalleeAckEvent(chatId, call[1], AVChatEventType.CALLEE_ACK_AGREE));
                }
            }
        });
    }

    /** Tells the observers that the account registered of the event. */
    private <T> void tell(List<Observer<T>> observers, String account, T event) {
        for (Observer<T> observer : new ArrayList<>(observers)) {
            if (Objects.equals(observerAccounts.get(observer), account)) {
                observer.onEvent(event);
            }
        }
    }

    /** Ends the call for both sides: a callee who has not answered refuses it, else the other side is told of the hang-up. */
    public void hangUp2(final long chatId, final AVChatCallback<Void> callback) {
        final String me = NIMClient.getAccount();
        final String[] call = calls.remove(chatId);
        if (call != null) {
            List<AVChatData> waiting = ringing.get(call[1]);
            for (int i = 0; waiting != null && i < waiting.size(); i++) {
                if (waiting.get(i).getChatId() == chatId) {
                    waiting.remove(i--);
                }
            }
            for (String member : new String[] {call[0], call[1]}) {
                if (Objects.equals(currentChatIds.get(member), chatId)) {
                    currentChatIds.put(member, 0L);
                }
            }
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (Objects.equals(me, call[1]) && !"answered".equals(call[2])) {
                        tell(ackObservers, call[0], new AVChatCalleeAckEvent(chatId, me,
                                call[2] == null ? AVChatEventType.CALLEE_ACK_REJECT : AVChatEventType.CALLEE_ACK_BUSY));
                    } else {
                        tell(hangUpObservers, Objects.equals(me, call[0]) ? call[1] : call[0], new AVChatCommonEvent(chatId, me));
                    }
                }
            });
        }
        if (getCurrentChatId() == chatId) {
            setCurrentChatId(0);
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

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        observe(ackObservers, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        observe(hangUpObservers, observer, register);
    }
}
