// Stand-in for TUIRoomEngine (not served): the scheduled-conference manager, keeping the
// conferences scheduled in this process.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIConferenceListManager {
    public enum ConferenceStatus {
        NONE, NOT_STARTED, RUNNING
    }

    public enum ConferenceCancelReason {
        CANCELLED_BY_ADMIN, REMOVED_FROM_ATTENDEES
    }

    public enum ConferenceModifyFlag {
        ROOM_NAME, SCHEDULE_START_TIME, SCHEDULE_END_TIME
    }

    public static class ConferenceInfo {
        public TUIRoomDefine.RoomInfo basicRoomInfo = new TUIRoomDefine.RoomInfo();
        public ConferenceStatus status = ConferenceStatus.NOT_STARTED;
        public long scheduleStartTime;
        public long scheduleEndTime;
        public int reminderSecondsBeforeStart;
        public List<String> scheduleAttendees = new ArrayList<>();
    }

    public static class ScheduledConferenceListResult {
        public String cursor = "";
        public List<ConferenceInfo> conferenceInfoList = new ArrayList<>();
    }

    public static class ScheduledAttendeesResult {
        public String cursor = "";
        public int totalAttendeeCount;
        public List<TUIRoomDefine.UserInfo> scheduleAttendees = new ArrayList<>();
    }

    public abstract static class Observer {
        public void onConferenceScheduled(ConferenceInfo conference) {
        }

        public void onConferenceWillStart(ConferenceInfo conference) {
        }

        public void onConferenceCancelled(String roomId, ConferenceCancelReason reason, TUIRoomDefine.UserInfo operateUser) {
        }

        public void onConferenceDidCancelled(ConferenceInfo conference, ConferenceCancelReason reason,
                TUIRoomDefine.UserInfo operateUser) {
        }

        public void onConferenceInfoChanged(ConferenceInfo conference, List<ConferenceModifyFlag> modifyFlagList) {
        }

        public void onScheduleAttendeesUpdated(ConferenceInfo conference, List<TUIRoomDefine.UserInfo> leftUsers,
                List<TUIRoomDefine.UserInfo> joinedUsers) {
        }

        public void onConferenceStatusUpdated(ConferenceInfo conference, ConferenceStatus status) {
        }
    }

    public interface FetchScheduledConferenceListCallback {
        void onSuccess(ScheduledConferenceListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface FetchScheduledAttendeesCallback {
        void onSuccess(ScheduledAttendeesResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    private final Map<String, ConferenceInfo> mConferences = new LinkedHashMap<>();
    private final List<Observer> mObservers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(Observer observer) {
        mObservers.remove(observer);
    }

    public void scheduleConference(ConferenceInfo conferenceInfo, TUIRoomDefine.ActionCallback callback) {
        TUIRoomDefine.LoginUserInfo self = TUIRoomEngine.getSelfInfo();
        conferenceInfo.basicRoomInfo.ownerId = self.userId;
        conferenceInfo.basicRoomInfo.ownerName = self.userName;
        conferenceInfo.basicRoomInfo.ownerAvatarUrl = self.avatarUrl;
        conferenceInfo.basicRoomInfo.createTime = System.currentTimeMillis();
        synchronized (mConferences) {
            mConferences.put(conferenceInfo.basicRoomInfo.roomId, conferenceInfo);
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (Observer observer : mObservers) {
                observer.onConferenceScheduled(conferenceInfo);
            }
        });
    }

    public void cancelConference(String roomId, TUIRoomDefine.ActionCallback callback) {
        ConferenceInfo removed;
        synchronized (mConferences) {
            removed = mConferences.remove(roomId);
        }
        if (removed == null) {
            TUIRoomEngine.fail(callback, TUICommonDefine.Error.FAILED, "conference not found: " + roomId);
            return;
        }
        TUIRoomDefine.UserInfo self = TUIRoomEngine.selfAsUser();
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (Observer observer : mObservers) {
                observer.onConferenceCancelled(roomId, ConferenceCancelReason.CANCELLED_BY_ADMIN, self);
                observer.onConferenceDidCancelled(removed, ConferenceCancelReason.CANCELLED_BY_ADMIN, self);
            }
        });
    }

    public void updateConferenceInfo(ConferenceInfo conferenceInfo, List<ConferenceModifyFlag> modifyFlagList,
            TUIRoomDefine.ActionCallback callback) {
        ConferenceInfo stored;
        synchronized (mConferences) {
            stored = mConferences.get(conferenceInfo.basicRoomInfo.roomId);
        }
        if (stored == null) {
            TUIRoomEngine.fail(callback, TUICommonDefine.Error.FAILED,
                    "conference not found: " + conferenceInfo.basicRoomInfo.roomId);
            return;
        }
        for (ConferenceModifyFlag flag : modifyFlagList) {
            if (flag == ConferenceModifyFlag.ROOM_NAME) {
                stored.basicRoomInfo.name = conferenceInfo.basicRoomInfo.name;
            } else if (flag == ConferenceModifyFlag.SCHEDULE_START_TIME) {
                stored.scheduleStartTime = conferenceInfo.scheduleStartTime;
            } else if (flag == ConferenceModifyFlag.SCHEDULE_END_TIME) {
                stored.scheduleEndTime = conferenceInfo.scheduleEndTime;
            }
        }
        List<ConferenceModifyFlag> flags = new ArrayList<>(modifyFlagList);
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (Observer observer : mObservers) {
                observer.onConferenceInfoChanged(stored, flags);
            }
        });
    }

    public void fetchScheduledConferenceList(List<ConferenceStatus> statusList, String cursor, int count,
            FetchScheduledConferenceListCallback callback) {
        ScheduledConferenceListResult result = new ScheduledConferenceListResult();
        synchronized (mConferences) {
            for (ConferenceInfo info : mConferences.values()) {
                if (statusList == null || statusList.isEmpty() || statusList.contains(info.status)) {
                    result.conferenceInfoList.add(info);
                }
            }
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void fetchAttendeeList(String roomId, String cursor, int count, FetchScheduledAttendeesCallback callback) {
        ScheduledAttendeesResult result = new ScheduledAttendeesResult();
        synchronized (mConferences) {
            ConferenceInfo info = mConferences.get(roomId);
            if (info != null) {
                for (String userId : info.scheduleAttendees) {
                    TUIRoomDefine.UserInfo user = new TUIRoomDefine.UserInfo();
                    user.userId = userId;
                    user.userName = userId;
                    result.scheduleAttendees.add(user);
                }
            }
        }
        result.totalAttendeeCount = result.scheduleAttendees.size();
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    public void addAttendeesByAdmin(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        changeAttendees(roomId, userIdList, true, callback);
    }

    public void removeAttendeesByAdmin(String roomId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        changeAttendees(roomId, userIdList, false, callback);
    }

    private void changeAttendees(String roomId, List<String> userIdList, boolean add,
            TUIRoomDefine.ActionCallback callback) {
        ConferenceInfo info;
        List<TUIRoomDefine.UserInfo> changed = new ArrayList<>();
        synchronized (mConferences) {
            info = mConferences.get(roomId);
            if (info != null && userIdList != null) {
                for (String userId : userIdList) {
                    boolean present = info.scheduleAttendees.contains(userId);
                    if (add && !present) {
                        info.scheduleAttendees.add(userId);
                    } else if (!add && present) {
                        info.scheduleAttendees.remove(userId);
                    } else {
                        continue;
                    }
                    TUIRoomDefine.UserInfo user = new TUIRoomDefine.UserInfo();
                    user.userId = userId;
                    user.userName = userId;
                    changed.add(user);
                }
            }
        }
        if (info == null) {
            TUIRoomEngine.fail(callback, TUICommonDefine.Error.FAILED, "conference not found: " + roomId);
            return;
        }
        TUIRoomEngine.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (Observer observer : mObservers) {
                if (add) {
                    observer.onScheduleAttendeesUpdated(info, new ArrayList<>(), changed);
                } else {
                    observer.onScheduleAttendeesUpdated(info, changed, new ArrayList<>());
                }
            }
        });
    }
}
