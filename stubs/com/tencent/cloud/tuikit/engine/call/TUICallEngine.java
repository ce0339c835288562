// Stand-in for TUICallEngine (not served): a local call engine with no network or media. A placed
// call is accepted by the engine; until an invitee answers (answer(userId), a host's or test's own
// call) nobody does, and when its timeout passes each invitee reports no response and the call ends
// not connected. An invitation from another user arrives through receiveCall (a host's or test's own
// call) and may be accepted or rejected. Calls are kept as outgoing or incoming call records.
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.tuikit.engine.common.ContextProvider;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;
import com.tencent.trtc.TRTCCloud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("unchecked")
public class TUICallEngine {
    private static TUICallEngine sInstance;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<TUICallObserver> mObservers = new CopyOnWriteArrayList<>();
    private final List<TUICallDefine.CallRecords> mRecords = new ArrayList<>();
    private int mCallSeq;
    private String mCallId;
    private TUICallDefine.MediaType mMediaType = TUICallDefine.MediaType.Unknown;
    private TUICallDefine.CallObserverExtraInfo mInfo;
    private Runnable mTimeout;
    private boolean mIncoming;
    private long mBeginTime;

    private TUICallEngine() {
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (context != null && ContextProvider.getApplicationContext() == null) {
            ContextProvider.setApplicationContext(context);
        }
        if (sInstance == null) {
            sInstance = new TUICallEngine();
        }
        return sInstance;
    }

    public void addObserver(TUICallObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(TUICallObserver observer) {
        mObservers.remove(observer);
    }

    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
            TUICommonDefine.Callback callback) {
        if (mCallId != null) {
            mMain.post(() -> {
                if (callback != null) {
                    callback.onError(-1, "already in a call");
                }
            });
            return;
        }
        List<String> invitees = userIdList == null ? new ArrayList<>() : new ArrayList<>(userIdList);
        String callId;
        synchronized (this) {
            callId = "local-call-" + (++mCallSeq);
        }
        TUICallDefine.CallObserverExtraInfo info = new TUICallDefine.CallObserverExtraInfo();
        if (params != null) {
            info.roomId = params.roomId;
            info.chatGroupId = params.chatGroupId;
            info.userData = params.userData;
        }
        TUICallDefine.CallRecords record = new TUICallDefine.CallRecords();
        record.callId = callId;
        record.inviter = TUIRoomEngine.getSelfInfo().userId;
        record.inviteList = invitees;
        record.groupId = params == null || params.chatGroupId == null ? "" : params.chatGroupId;
        record.mediaType = mediaType;
        record.result = TUICallDefine.CallRecords.Result.Outgoing;
        record.beginTime = System.currentTimeMillis();
        synchronized (mRecords) {
            mRecords.add(0, record);
        }
        mCallId = callId;
        mIncoming = false;
        mMediaType = mediaType;
        mInfo = info;
        int timeoutSeconds = params == null || params.timeout <= 0 ? 30 : params.timeout;
        mTimeout = () -> {
            mTimeout = null;
            for (String userId : invitees) {
                for (TUICallObserver observer : mObservers) {
                    observer.onUserNoResponse(userId);
                }
            }
            endNotConnected(TUICallDefine.CallEndReason.NoResponse, invitees.isEmpty() ? "" : invitees.get(0));
        };
        mMain.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (String userId : invitees) {
                for (TUICallObserver observer : mObservers) {
                    observer.onUserInviting(userId);
                }
            }
        });
        mMain.postDelayed(mTimeout, timeoutSeconds * 1000L);
    }

    public void hangup(TUICommonDefine.Callback callback) {
        if (mCallId != null && mBeginTime > 0) {
            String callId = mCallId;
            TUICallDefine.MediaType mediaType = mMediaType;
            TUICallDefine.CallObserverExtraInfo info = mInfo;
            long totalTime = (System.currentTimeMillis() - mBeginTime) / 1000;
            String self = TUIRoomEngine.getSelfInfo().userId;
            mCallId = null;
            mInfo = null;
            mBeginTime = 0;
            mMain.post(() -> {
                for (TUICallObserver observer : mObservers) {
                    observer.onCallEnd(callId, mediaType, TUICallDefine.CallEndReason.Hangup, self, totalTime, info);
                }
            });
        } else if (mCallId != null) {
            endNotConnected(TUICallDefine.CallEndReason.Canceled, TUIRoomEngine.getSelfInfo().userId);
        }
        mMain.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public void accept(TUICommonDefine.Callback callback) {
        if (mCallId == null || !mIncoming || mBeginTime > 0) {
            failNoCall(callback);
            return;
        }
        mMain.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
        begin(null);
    }

    public void reject(TUICommonDefine.Callback callback) {
        if (mCallId == null || !mIncoming || mBeginTime > 0) {
            failNoCall(callback);
            return;
        }
        mMain.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
        endNotConnected(TUICallDefine.CallEndReason.Reject, TUIRoomEngine.getSelfInfo().userId);
    }

    /** An invitation from callerId reaches this user; a user already in a call stays busy. */
    public void receiveCall(String callerId, List<String> calleeIdList, TUICallDefine.MediaType mediaType) {
        if (mCallId != null) {
            return;
        }
        TUICallDefine.CallRecords record = new TUICallDefine.CallRecords();
        synchronized (this) {
            record.callId = "remote-call-" + (++mCallSeq);
        }
        record.inviter = callerId;
        record.inviteList = new ArrayList<>(calleeIdList);
        record.mediaType = mediaType;
        record.result = TUICallDefine.CallRecords.Result.Incoming;
        record.beginTime = System.currentTimeMillis();
        synchronized (mRecords) {
            mRecords.add(0, record);
        }
        mCallId = record.callId;
        mIncoming = true;
        mMediaType = mediaType;
        mInfo = new TUICallDefine.CallObserverExtraInfo();
        TUICallDefine.CallObserverExtraInfo info = mInfo;
        mMain.post(() -> {
            for (TUICallObserver observer : mObservers) {
                observer.onCallReceived(record.callId, callerId, new ArrayList<>(calleeIdList), mediaType, info);
            }
        });
    }

    /** An invitee of this user's placed call answers it: the call begins. */
    public void answer(String userId) {
        if (mCallId == null || mIncoming) {
            return;
        }
        if (mTimeout != null) {
            mMain.removeCallbacks(mTimeout);
            mTimeout = null;
        }
        begin(userId);
    }

    public void join(String callId, TUICommonDefine.Callback callback) {
        mMain.post(() -> {
            if (callback != null) {
                callback.onError(-1, "call not found: " + callId);
            }
        });
    }

    public void inviteUser(List<String> userIdList, TUICallDefine.CallParams params,
            @SuppressWarnings("rawtypes") TUICommonDefine.ValueCallback callback) {
        mMain.post(() -> {
            if (callback == null) {
                return;
            }
            if (mCallId == null) {
                callback.onError(-1, "not in a call");
            } else {
                callback.onSuccess(userIdList == null ? new ArrayList<>() : new ArrayList<>(userIdList));
            }
        });
    }

    public void queryRecentCalls(Object filter, @SuppressWarnings("rawtypes") TUICommonDefine.ValueCallback callback) {
        List<TUICallDefine.CallRecords> records;
        synchronized (mRecords) {
            records = new ArrayList<>(mRecords);
        }
        mMain.post(() -> {
            if (callback != null) {
                callback.onSuccess(records);
            }
        });
    }

    public void deleteRecordCalls(List<String> callIdList, @SuppressWarnings("rawtypes") TUICommonDefine.ValueCallback callback) {
        List<String> deleted = new ArrayList<>();
        synchronized (mRecords) {
            for (Iterator<TUICallDefine.CallRecords> it = mRecords.iterator(); it.hasNext(); ) {
                TUICallDefine.CallRecords record = it.next();
                if (callIdList != null && callIdList.contains(record.callId)) {
                    deleted.add(record.callId);
                    it.remove();
                }
            }
        }
        mMain.post(() -> {
            if (callback != null) {
                callback.onSuccess(deleted);
            }
        });
    }

    public void openMicrophone(TUICommonDefine.Callback callback) {
        mMain.post(() -> {
            if (callback != null) {
                callback.onError(TUICommonDefine.Error.MICROPHONE_DEVICE_EMPTY.getValue(), "no microphone");
            }
        });
    }

    public void startRemoteView(String userId, com.tencent.cloud.tuikit.engine.common.TUIVideoView videoView,
            TUICommonDefine.PlayCallback callback) {
        mMain.post(() -> {
            if (callback != null) {
                callback.onError(userId, TUICommonDefine.Error.FAILED.getValue(), "no media in this engine");
            }
        });
    }

    public void stopRemoteView(String userId) {
    }

    public void closeMicrophone() {
    }

    public void closeCamera() {
    }

    public TRTCCloud getTRTCCloudInstance() {
        return TRTCCloud.sharedInstance(ContextProvider.getApplicationContext());
    }

    public void callExperimentalAPI(String jsonStr) {
    }

    private void begin(String joinedUserId) {
        boolean first = mBeginTime == 0;
        if (first) {
            mBeginTime = System.currentTimeMillis();
        }
        String callId = mCallId;
        TUICallDefine.MediaType mediaType = mMediaType;
        TUICallDefine.CallObserverExtraInfo info = mInfo;
        mMain.post(() -> {
            for (TUICallObserver observer : mObservers) {
                if (joinedUserId != null) {
                    observer.onUserJoin(joinedUserId);
                }
                if (first) {
                    observer.onCallBegin(callId, mediaType, info);
                }
            }
        });
    }

    private void endNotConnected(TUICallDefine.CallEndReason reason, String userId) {
        if (mTimeout != null) {
            mMain.removeCallbacks(mTimeout);
            mTimeout = null;
        }
        String callId = mCallId;
        TUICallDefine.MediaType mediaType = mMediaType;
        TUICallDefine.CallObserverExtraInfo info = mInfo;
        mCallId = null;
        mInfo = null;
        mMain.post(() -> {
            for (TUICallObserver observer : mObservers) {
                observer.onCallNotConnected(callId, mediaType, reason, userId, info);
            }
        });
    }

    private void failNoCall(TUICommonDefine.Callback callback) {
        mMain.post(() -> {
            if (callback != null) {
                callback.onError(-1, "no incoming call");
            }
        });
    }
}
