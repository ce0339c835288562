package com.fentedor.chat.helper.user;

import com.fentedor.chat.sdk.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Profiles and teams fetched from NIM, kept after the first fetch so later lookups answer at once.
 */
public class NimInfoCache {
    private static final NimInfoCache INSTANCE = new NimInfoCache();

    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Team> teams = new HashMap<>();

    private NimInfoCache() {
    }

    public static NimInfoCache getInstance() {
        return INSTANCE;
    }

    public void getUserInfoAsync(final String account, final SimpleCallback<UserInfo> callback) {
        UserInfo cached;
        synchronized (this) {
            cached = users.get(account);
        }
        if (cached != null) {
            callback.onResult(true, cached);
            return;
        }
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallback<List<UserInfo>>() {
                    @Override
                    public void onSuccess(List<UserInfo> result) {
                        UserInfo info = result == null || result.isEmpty() ? null : result.get(0);
                        if (info != null) {
                            synchronized (NimInfoCache.this) {
                                users.put(account, info);
                            }
                        }
                        callback.onResult(info != null, info);
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onResult(false, null);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onResult(false, null);
                    }
                });
    }

    public void fetchTeamById(final String tid, final SimpleCallback<Team> callback) {
        Team cached;
        synchronized (this) {
            cached = teams.get(tid);
        }
        if (cached != null) {
            callback.onResult(true, cached);
            return;
        }
        NIMClient.getService(TeamService.class).searchTeam(tid).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                synchronized (NimInfoCache.this) {
                    teams.put(tid, team);
                }
                callback.onResult(true, team);
            }

            @Override
            public void onFailed(int code) {
                callback.onResult(false, null);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onResult(false, null);
            }
        });
    }
}
