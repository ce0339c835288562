/*
 * Backs the participant panel list. Each row shows one participant's avatar, name, subtitle, self
 * tag and a row of action buttons, and taps on those buttons go to an ActionCallback together with
 * the row's ParticipantItem. submitList copies items into the adapter's own list and rebinds all
 * rows. On each bind the holder restarts a Glide avatar load into a fresh target, sets visibility,
 * icon, label and enabled state for seven actions from the item's flags, and hides the divider
 * under the last row.
 */
package com.zallalio.live.ui.meeting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class NewMeetingParticipantPanelAdapter extends RecyclerView.Adapter<NewMeetingParticipantPanelAdapter.ViewHolder> {

    /**
     * Every method receives the item that was bound to the row when the tap happened.
     */
    public interface ActionCallback {
        void onMicrophoneClick(NewMeetingParticipantPanelDialog.ParticipantItem item);
        void onScreenShareClick(NewMeetingParticipantPanelDialog.ParticipantItem item);
        void onCoursewareClick(NewMeetingParticipantPanelDialog.ParticipantItem item);
        void onCameraClick(NewMeetingParticipantPanelDialog.ParticipantItem item);
        void onChairmanClick(NewMeetingParticipantPanelDialog.ParticipantItem item);
        void onMuteClick(NewMeetingParticipantPanelDialog.ParticipantItem item);
        void onKickClick(NewMeetingParticipantPanelDialog.ParticipantItem item);
    }

    private final List<NewMeetingParticipantPanelDialog.ParticipantItem> mItems = new ArrayList<>();
    /**
     * Shared by every holder this adapter creates and passed into each ViewHolder when it is
     * created.
     */
    private final ActionCallback mCallback;

    public NewMeetingParticipantPanelAdapter(ActionCallback callback) {
        mCallback = callback;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so each visible row rebinds. That
     * rebind also moves the divider correctly when the last row changes.
     */
    public void submitList(List<NewMeetingParticipantPanelDialog.ParticipantItem> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_new_meeting_participant_panel, parent, false);
        return new ViewHolder(itemView, mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final AvatarWithTagView mAvatarView;
        private final TextView mNameView;
        private final TextView mSubtitleView;
        private final TextView mRoleView;
        private final TextView mSelfTagView;
        private final LinearLayout mActionContainer;
        private final ActionItemView mMicView;
        private final ActionItemView mScreenShareView;
        private final ActionItemView mCoursewareView;
        private final ActionItemView mCameraView;
        private final ActionItemView mChairmanView;
        private final ActionItemView mMuteView;
        private final ActionItemView mKickView;
        private final View mDividerView;
        private final ActionCallback mCallback;
        /**
         * Target of this row's current avatar request, kept so the next bind can clear it before
         * starting another.
         */
        private CustomTarget<Bitmap> mAvatarTarget;

        ViewHolder(@NonNull View itemView, ActionCallback callback) {
            super(itemView);
            mCallback = callback;
            mAvatarView = itemView.findViewById(R.id.iv_participant_avatar);
            mNameView = itemView.findViewById(R.id.tv_participant_name);
            mSubtitleView = itemView.findViewById(R.id.tv_participant_subtitle);
            mRoleView = itemView.findViewById(R.id.tv_participant_role);
            mSelfTagView = itemView.findViewById(R.id.tv_participant_self);
            mActionContainer = itemView.findViewById(R.id.layout_participant_actions);
            mMicView = itemView.findViewById(R.id.item_action_mic);
            mScreenShareView = itemView.findViewById(R.id.item_action_share);
            mCoursewareView = itemView.findViewById(R.id.item_action_courseware);
            mCameraView = itemView.findViewById(R.id.item_action_camera);
            mChairmanView = itemView.findViewById(R.id.item_action_chairman);
            mMuteView = itemView.findViewById(R.id.item_action_mute);
            mKickView = itemView.findViewById(R.id.item_action_kick);
            mDividerView = itemView.findViewById(R.id.view_participant_divider);
        }

        void bind(NewMeetingParticipantPanelDialog.ParticipantItem item) {
            mNameView.setText(item.displayName);
            mSubtitleView.setText(item.subtitle);
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout when the
            // subtitle is empty.
            mSubtitleView.setVisibility(TextUtils.isEmpty(item.subtitle) ? View.INVISIBLE : View.VISIBLE);
            mSelfTagView.setVisibility(item.self ? View.VISIBLE : View.GONE);
            // The role name reaches the avatar view through setTag, apart from the bitmap.
            mAvatarView.setTag(item.roleName);

            // Unlike the member strip, this load runs for every row. The placeholder is shown while
            // loading and on failure, and onLoadCleared keeps the last image.
            if (mAvatarTarget != null) {
                // Cancels the request started by the previous bind, so an avatar for an earlier
                // participant cannot arrive late on this recycled row. A fresh target is created
                // each time, so Glide would not cancel the old request on its own.
                Glide.with(itemView.getContext()).clear(mAvatarTarget);
            }
            mAvatarTarget = Glide.with(itemView.getContext())
                    .asBitmap()
                    .load(item.avatarUrl)
                    .placeholder(R.drawable.ic_default_portrait)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            mAvatarView.setAvatar(resource);
                        }

                        // The placeholder drawable is rasterised through toBitmap because
                        // setAvatar is called with a Bitmap here.
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            if (placeholder != null) {
                                mAvatarView.setAvatar(toBitmap(placeholder));
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (errorDrawable != null) {
                                mAvatarView.setAvatar(toBitmap(errorDrawable));
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });

            // The action row as a whole follows showPermissionActions, while each bindAction call
            // below sets its own button's visibility from its own flag.
            mActionContainer.setVisibility(item.showPermissionActions ? View.VISIBLE : View.GONE);
            // Microphone and camera are shown whenever permission actions are shown. The granted
            // flag sets both the active state and which of the two icons is used.
            bindAction(mMicView,
                    item.micGranted,
                    item.showPermissionActions,
                    item.micActionEnabled,
                    item.micGranted ? R.drawable.participant_mic_en : R.drawable.participant_mic,
                    "麦克风",
                    false,
                    v -> mCallback.onMicrophoneClick(item));
            // Screen share and courseware pass false as the visibility flag, so bindAction hides
            // them and returns before binding.
            bindAction(mScreenShareView,
                    item.screenShareGranted,
                    false,
                    item.screenShareActionEnabled,
                    item.screenShareGranted ? R.drawable.participant_share_en : R.drawable.participant_share,
                    "共享屏幕",
                    false,
                    v -> mCallback.onScreenShareClick(item));
            bindAction(mCoursewareView,
                    item.coursewareGranted,
                    false,
                    item.coursewareActionEnabled,
                    item.coursewareGranted ? R.drawable.participant_course_en : R.drawable.participant_course,
                    "课件",
                    false,
                    v -> mCallback.onCoursewareClick(item));
            bindAction(mCameraView,
                    item.cameraGranted,
                    item.showPermissionActions,
                    item.cameraActionEnabled,
                    item.cameraGranted ? R.drawable.participant_camera_en : R.drawable.participant_camera,
                    "摄像头",
                    false,
                    v -> mCallback.onCameraClick(item));
            // Chairman, mute and kick each have their own show and enabled flags, and mute's
            // active state comes from messageMuted.
            bindAction(mChairmanView,
                    item.chairmanGranted,
                    item.showChairmanAction,
                    item.chairmanActionEnabled,
                    item.chairmanGranted ? R.drawable.participant_chairman_en : R.drawable.participant_chairman,
                    "主持人",
                    false,
                    v -> mCallback.onChairmanClick(item));
            bindAction(mMuteView,
                    item.messageMuted,
                    item.showMuteAction,
                    item.muteActionEnabled,
                    item.messageMuted ? R.drawable.participant_mute_en : R.drawable.participant_mute,
                    "禁言",
                    false,
                    v -> mCallback.onMuteClick(item));
            // Kick is never active and uses one fixed icon.
            bindAction(mKickView,
                    false,
                    item.showKickAction,
                    item.kickActionEnabled,
                    R.drawable.participant_kick_out,
                    "踢出",
                    false,
                    v -> mCallback.onKickClick(item));

            // getBindingAdapter is null when the holder is no longer attached to an adapter, and
            // that case is treated as the last row. For example, with 5 items, position 4 hides
            // the divider and positions 0 to 3 show it.
            RecyclerView.Adapter adapter = getBindingAdapter();
            boolean isLast = adapter == null || getBindingAdapterPosition() == adapter.getItemCount() - 1;
            mDividerView.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }

        private static Bitmap toBitmap(Drawable drawable) {
            // Drawables with no intrinsic size, such as a ColorDrawable, report -1. Math.max
            // clamps each side to at least 1, so they become a 1×1 bitmap instead of making
            // createBitmap throw on a zero or negative size.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        private void bindAction(ActionItemView view,
                                boolean active,
                                boolean visibleWhenPermission,
                                boolean enabled,
                                int iconRes,
                                String text,
                                boolean disabledTextAlpha,
                                View.OnClickListener listener) {
            // A hidden action returns early and keeps its earlier icon and listener until a later
            // bind shows it and sets both again.
            view.setVisibility(visibleWhenPermission ? View.VISIBLE : View.GONE);
            if (!visibleWhenPermission) {
                return;
            }
            view.bind(iconRes, text, active, enabled, disabledTextAlpha);
            // The listener is replaced on every bind because each lambda captures that bind's
            // item.
            view.setOnClickListener(listener);
        }
    }
}
