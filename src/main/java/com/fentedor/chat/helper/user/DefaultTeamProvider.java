/*
 * Default TeamProvider that passes team lookups by id to the shared NimInfoCache instance.
 */
package com.fentedor.chat.helper.user;

import com.fentedor.chat.sdk.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;

public class DefaultTeamProvider implements TeamProvider {
    @Override
    public void fetchTeamById(String tid, SimpleCallback<Team> callback) {
        NimInfoCache.getInstance().fetchTeamById(tid, callback);
    }
}
