package com.fentedor.chat.team.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.chat.R;
import com.fentedor.chat.team.data.TeamAVChatItem;
import com.fentedor.chat.team.holder.TeamAVChatItemViewHolder;
import com.fentedor.chat.widget.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.fentedor.chat.widget.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * Grid of the team call: a member cell shows the member's video surface or avatar with a speaking
 * mark; an empty place is a blank cell.
 */
public class TeamAVChatAdapter extends BaseMultiItemFetchLoadAdapter<TeamAVChatItem> {

    public TeamAVChatAdapter(RecyclerView recyclerView, List<TeamAVChatItem> data) {
        super(recyclerView, data);
    }

    @Override
    protected int getViewType(TeamAVChatItem item) {
        return item.type;
    }

    @Override
    protected View createItemView(ViewGroup parent, int viewType) {
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setBackgroundColor(Color.DKGRAY);
        if (viewType == TeamAVChatItem.TYPE_MEMBER) {
            ImageView avatar = new ImageView(parent.getContext());
            avatar.setId(R.id.avatar_image);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(avatar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout surface = new FrameLayout(parent.getContext());
            surface.setId(R.id.surface);
            cell.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageView speaking = new ImageView(parent.getContext());
            speaking.setId(R.id.ivAudio);
            speaking.setImageResource(R.drawable.volume_ic_4);
            speaking.setVisibility(View.GONE);
            int size = (int) (20 * parent.getResources().getDisplayMetrics().density);
            cell.addView(speaking, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
        }
        return cell;
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamAVChatItem item, int position) {
        if (item.type != TeamAVChatItem.TYPE_MEMBER) {
            return;
        }
        TeamAVChatItemViewHolder itemHolder = itemHolderOf(holder);
        itemHolder.convert(holder, item, position);
    }

    private TeamAVChatItemViewHolder itemHolderOf(BaseViewHolder holder) {
        Object tag = holder.getConvertView().getTag();
        if (tag instanceof TeamAVChatItemViewHolder) {
            return (TeamAVChatItemViewHolder) tag;
        }
        TeamAVChatItemViewHolder itemHolder = new TeamAVChatItemViewHolder(this);
        holder.getConvertView().setTag(itemHolder);
        return itemHolder;
    }

    /** The video container of the item's cell, or null when the cell is not on screen. */
    public ViewGroup getViewHolderSurfaceView(TeamAVChatItem item) {
        BaseViewHolder holder = findHolder(item);
        if (holder == null || item.type != TeamAVChatItem.TYPE_MEMBER) {
            return null;
        }
        return itemHolderOf(holder).getSurfaceView();
    }

    /** Shows the item's current volume on its cell, if the cell is on screen. */
    public void updateVolumeBar(TeamAVChatItem item) {
        BaseViewHolder holder = findHolder(item);
        if (holder == null || item.type != TeamAVChatItem.TYPE_MEMBER) {
            return;
        }
        TeamAVChatItemViewHolder itemHolder = itemHolderOf(holder);
        if (itemHolder.getSurfaceView() != null) {
            itemHolder.updateVolume(item.volume);
        }
    }
}
