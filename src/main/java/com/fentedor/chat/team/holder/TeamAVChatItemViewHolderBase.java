package com.fentedor.chat.team.holder;

import com.fentedor.chat.team.data.TeamAVChatItem;
import com.fentedor.chat.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.fentedor.chat.widget.recyclerview.holder.BaseViewHolder;

/**
 * Binds team call items to one grid row: the row's views are found once, then each item is shown.
 */
public abstract class TeamAVChatItemViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    private boolean inflated;

    public TeamAVChatItemViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    public void convert(BaseViewHolder holder, TeamAVChatItem data, int position) {
        if (!inflated) {
            inflate(holder);
            inflated = true;
        }
        refresh(data, position);
    }

    protected abstract void inflate(BaseViewHolder holder);

    protected abstract void refresh(TeamAVChatItem data, int position);
}
