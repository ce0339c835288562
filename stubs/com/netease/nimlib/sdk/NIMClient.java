// Stand-in for the NetEase NIM SDK (not served): a local client with no server. Signing in succeeds with the account given
// and the online status observers hear of it; chat rooms are entered locally, with this user as their only member.
// This one client stands for every member's device: a custom notification reaches its observers when its account signs
// in here (at once if it is the one signed in); till then it waits, as this client can't tell who is online elsewhere.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NIMClient {
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<Observer<ChatRoomStatusChangeData>> roomStatusObservers = new ArrayList<>();
    private static final List<IMMessage> localMessages = new ArrayList<>();
    private static final Map<String, ChatRoomInfo> rooms = new HashMap<>();
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;

    /** Starts the client; with a login info it signs in with it at once. */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        waiting.clear();
        com.netease.nimlib.sdk.avchat.AVChatManager.getInstance().clearIncomingObservers();
        if (loginInfo != null) {
            signIn(loginInfo);
        }
    }

    /** The account signed in here, which the call engine's rooms take as the member (null when none). */
    public static String getAccount() {
        return account;
    }

    public static StatusCode getStatus() {
        return status;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH;
        }
        if (clazz == AuthServiceObserver.class) {
            return (T) AUTH_OBSERVER;
        }
        if (clazz == MsgService.class) {
            return (T) MSG;
        }
        if (clazz == ChatRoomService.class) {
            return (T) CHAT_ROOM;
        }
        if (clazz == ChatRoomServiceObserver.class) {
            return (T) CHAT_ROOM_OBSERVER;
        }
        if (clazz == MsgServiceObserve.class) {
            return (T) MSG_OBSERVER;
        }
        if (clazz == UserService.class) {
            return (T) USER;
        }
        if (clazz == TeamService.class) {
            return (T) TEAM;
        }
        throw new IllegalArgumentException("No service " + clazz.getName());
    }

    private static void signIn(LoginInfo loginInfo) {
        account = loginInfo.getAccount();
        setStatus(StatusCode.LOGINED);
        handOver();
    }

    private static void handOver() {
        List<CustomNotification> mine = waiting.remove(account);
        for (int i = 0; mine != null && i < mine.size(); i++) {
            for (Observer<CustomNotification> observer : new ArrayList<>(notificationObservers)) {
                observer.onEvent(mine.get(i));
            }
        }
    }

    private static void setStatus(StatusCode newStatus) {
        status = newStatus;
        for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
            observer.onEvent(newStatus);
        }
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    private static final AuthService AUTH = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            signIn(info);
            return AbortableFuture.succeeded(info);
        }

        @Override
        public void logout() {
            account = null;
            rooms.clear();
            setStatus(StatusCode.UNLOGIN);
        }
    };

    private static final AuthServiceObserver AUTH_OBSERVER = new AuthServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(statusObservers, observer, register);
        }
    };

    private static final MsgService MSG = new MsgService() {
        @Override
        public void sendCustomNotification(CustomNotification notification) {
            notification.setFromAccount(account);
            List<CustomNotification> list = waiting.get(notification.getSessionId());
            if (list == null) {
                list = new ArrayList<>();
                waiting.put(notification.getSessionId(), list);
            }
            list.add(notification);
            if (notification.getSessionId().equals(account)) {
                handOver();
            }
        }

        @Override
        public void saveMessageToLocal(IMMessage message, boolean notify) {
            localMessages.add(message);
        }

        @Override
        public void sendMessage(IMMessage message, boolean resend) {
            // With no server, a sent message is kept here, where every member's device reads.
            localMessages.add(message);
        }
    };

    private static final ChatRoomService CHAT_ROOM = new ChatRoomService() {
        @Override
        public AbortableFuture<EnterChatRoomResultData> enterChatRoom(EnterChatRoomData data) {
            if (account == null) {
                return AbortableFuture.failed(ChatRoomService.CODE_NOT_LOGGED_IN);
            }
            ChatRoomInfo info = rooms.get(data.getRoomId());
            if (info == null) {
                info = new ChatRoomInfo(data.getRoomId(), data.getRoomId(), account);
                rooms.put(data.getRoomId(), info);
            }
            ChatRoomMember self = new ChatRoomMember(account);
            for (Observer<ChatRoomStatusChangeData> observer : new ArrayList<>(roomStatusObservers)) {
                observer.onEvent(new ChatRoomStatusChangeData(StatusCode.LOGINED, data.getRoomId()));
            }
            return AbortableFuture.succeeded(new EnterChatRoomResultData(info, self));
        }

        @Override
        public int getEnterErrorCode(String roomId) {
            return 0;
        }

        @Override
        public void exitChatRoom(String roomId) {
            rooms.remove(roomId);
        }

        @Override
        public AbortableFuture<List<ChatRoomMember>> fetchRoomMembers(String roomId, MemberQueryType type, long time, int limit) {
            // A local room's only member is this user, a normal online member.
            List<ChatRoomMember> members = new ArrayList<>();
            if (account != null && rooms.containsKey(roomId) && type == MemberQueryType.ONLINE_NORMAL && time == 0 && limit > 0) {
                ChatRoomMember self = new ChatRoomMember(account);
                self.setRoomId(roomId);
                members.add(self);
            }
            return AbortableFuture.succeeded(members);
        }
    };

    private static final UserService USER = new UserService() {
        @Override
        public AbortableFuture<List<UserInfo>> fetchUserInfo(List<String> accounts) {
            List<UserInfo> result = new ArrayList<>();
            for (final String id : accounts) {
                result.add(new UserInfo() {
                    @Override
                    public String getName() {
                        return id;
                    }

                    @Override
                    public String getAvatar() {
                        return null;
                    }
                });
            }
            return AbortableFuture.succeeded(result);
        }
    };

    private static final TeamService TEAM = new TeamService() {
        @Override
        public AbortableFuture<Team> searchTeam(String teamId) {
            return AbortableFuture.failed(404);
        }
    };

    private static final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();
    /** The notifications sent to each account and not yet handed to it. */
    private static final Map<String, List<CustomNotification>> waiting = new HashMap<>();

    private static final MsgServiceObserve MSG_OBSERVER = new MsgServiceObserve() {
        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(notificationObservers, observer, register);
        }
    };

    private static final ChatRoomServiceObserver CHAT_ROOM_OBSERVER = new ChatRoomServiceObserver() {
        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            observe(roomStatusObservers, observer, register);
        }

        @Override
        public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
            // nobody can kick anyone out of a local room
        }
    };
}
