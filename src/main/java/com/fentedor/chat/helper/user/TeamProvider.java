/*
 * Looks up a Team by its id and delivers the result through a callback.
 */
package com.fentedor.chat.helper.user;

import com.fentedor.chat.sdk.SimpleCallback;
import com.netease.nimlib.sdk.team.model.Team;

public  interface TeamProvider {
    void fetchTeamById(String tid, SimpleCallback<Team> callback);
}
