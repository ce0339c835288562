/*
 * Feeds a RecyclerView of meeting members, where each row is either a summary entry or one
 * participant with avatar, name and hospital line. submitList copies the given list into the
 * adapter's own list and refreshes every row. The view holder then binds each MemberItem, loading
 * the avatar bitmap with Glide into a per-holder target that is cancelled whenever the holder is
 * rebound.
 */
package com.zallalio.live.ui.meeting;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zallalio.common.widget.AvatarWithTagView;
import com.zallalio.live.R;

import java.util.ArrayList;
import java.util.List;

public class NewMeetingMemberAdapter extends RecyclerView.Adapter<NewMeetingMemberAdapter.MemberViewHolder> {

    /**
     * The adapter's own copy of the submitted items, so later changes to a caller's list do not
     * reach the adapter until submitList is called again.
     */
    private final List<MemberItem> mItems = new ArrayList<>();

    public void submitList(List<MemberItem> items) {
        mItems.clear();
        // A null list leaves the adapter empty instead of failing.
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_meeting_member, parent, false);
        return new MemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Plain holder of row data. summary marks the count row made by createSummary, while
     * fromParticipant fills the member fields and leaves summary false.
     */
    public static class MemberItem {
        public boolean summary;
        public int totalCount;
        public String userId;
        public String name;
        public String avatar;
        public String roleName;
        public int roleBackgroundRes;
        public String hospital;

        public static MemberItem createSummary(int totalCount) {
            MemberItem item = new MemberItem();
            item.summary = true;
            item.totalCount = totalCount;
            return item;
        }

        public static MemberItem fromParticipant(String userId, String name, String avatar,
                                                 String roleName, int roleBackgroundRes,
                                                 String hospital) {
            MemberItem item = new MemberItem();
            item.userId = userId;
            item.name = name;
            item.avatar = avatar;
            item.roleName = roleName;
            item.roleBackgroundRes = roleBackgroundRes;
            item.hospital = hospital;
            return item;
        }
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {

        private final AvatarWithTagView ivAvatar;
        private final TextView tvName;
        private final TextView tvRole;
        private CustomTarget<Bitmap> mAvatarTarget;

        MemberViewHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvName = itemView.findViewById(R.id.tv_new_member_name);
            tvRole = itemView.findViewById(R.id.tv_new_member_role);
        }

        void bind(MemberItem item) {
            // The previous avatar request is cleared first, so a load still running for another
            // member cannot finish into this recycled holder; on the first bind the target is
            // still null.
            Glide.with(itemView.getContext()).clear(mAvatarTarget);
            mAvatarTarget = null;
            // A summary row hides the avatar and role, blanks the name and returns before any
            // image load, so no target is kept for it.
            if (item.summary) {
                ivAvatar.setVisibility(View.GONE);
                tvName.setText("");
                tvRole.setVisibility(View.GONE);
                return;
            }

            ivAvatar.setVisibility(View.VISIBLE);
            tvName.setText(item.name);
            // The second text line shows the hospital, not the role name, and is removed from the
            // layout when the hospital is null or empty.
            if (TextUtils.isEmpty(item.hospital)) {
                tvRole.setVisibility(View.GONE);
            } else {
                tvRole.setVisibility(View.VISIBLE);
                tvRole.setText(item.hospital);
            }
            // The role name goes to the avatar view through setTag, separate from the picture set
            // below.
            ivAvatar.setTag(item.roleName);
            // The image is cleared before any load, so a recycled holder does not keep the
            // previous member's picture while loading, when the load fails or with no avatar URL.
            ivAvatar.setAvatar(null);
            if (!TextUtils.isEmpty(item.avatar)) {
                Glide.with(itemView.getContext())
                        .asBitmap()
                        .load(item.avatar)
                        .placeholder(R.drawable.ic_default_portrait)
                        .into(mAvatarTarget = new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource,
                                                        @Nullable Transition<? super Bitmap> transition) {
                                ivAvatar.setAvatar(resource);
                            }

                            // Left empty, so when Glide clears the request the avatar keeps the
                            // bitmap it last showed; the next bind resets it with setAvatar(null).
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        }
    }
}
