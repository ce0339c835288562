package com.fentedor.chat.team.data;

import com.fentedor.chat.team.holder.TeamAVChatItemViewHolder;

/**
 * One cell of the team call grid: a member (type 1) or an empty place (type 0). state: 0 waiting
 * for the member, 1 in the call, 2 did not answer, 3 left.
 */
public class TeamAVChatItem {
    public static final int TYPE_HOLDER = 0;
    public static final int TYPE_MEMBER = 1;

    public int type;
    public String teamId;
    public String account;
    public int state;
    public boolean videoLive;
    public int volume;
    private TeamAVChatItemViewHolder.onItemCllickListener onItemCllickListener;

    public TeamAVChatItem(int type, String teamId, String account) {
        this.type = type;
        this.teamId = teamId;
        this.account = account;
    }

    /** An empty place of the team's grid. */
    public TeamAVChatItem(String teamId) {
        this(TYPE_HOLDER, teamId, null);
    }

    public TeamAVChatItemViewHolder.onItemCllickListener getOnItemCllickListener() {
        return onItemCllickListener;
    }

    public void setOnItemCllickListener(TeamAVChatItemViewHolder.onItemCllickListener listener) {
        this.onItemCllickListener = listener;
    }
}
