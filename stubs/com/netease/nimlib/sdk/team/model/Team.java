// Stand-in for the NetEase NIM SDK (not served): a team (group).
package com.netease.nimlib.sdk.team.model;

public interface Team {
}
