// Stand-in for the NetEase NIM SDK (not served): teams (groups).
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.team.model.Team;

public interface TeamService {
    /** The team of the id; with no server no team is known, so this fails. */
    AbortableFuture<Team> searchTeam(String teamId);
}
