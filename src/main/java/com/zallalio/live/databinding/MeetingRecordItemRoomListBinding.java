/*
 * Binds the meeting_record_item_room_list layout, a ConstraintLayout with two ImageViews and five
 * TextViews. inflate creates the tree and passes its root to bind. bind looks up seven IDs in a
 * fixed order and returns a binding holding all of them, or throws naming the first ID it did not
 * find. The fields are final and set once in the private constructor.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

public final class MeetingRecordItemRoomListBinding {
  /**
   * Returned by getRoot. bind casts the view passed to it to ConstraintLayout, so any other root
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivImage and ivVideoPlay are plain ImageViews, so an ImageView or any subclass with those IDs
   * satisfies the lookup.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind after every lookup has succeeded.
   */
  private MeetingRecordItemRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivVideoPlay, @NonNull TextView tvAuthor,
      @NonNull TextView tvDate, @NonNull TextView tvDuration, @NonNull TextView tvHospital,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivVideoPlay = ivVideoPlay;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvHospital = tvHospital;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRecordItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingRecordItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false; the parent, when given, only supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.meeting_record_item_room_list, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingRecordItemRoomListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here, leaving id naming that view and skipping the
    // constructor.
    missingId: {
      id = R.id.iv_image;
      // The result of findChildViewById is cast to the declared type on assignment, so a view of
      // another type throws ClassCastException.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MeetingRecordItemRoomListBinding((ConstraintLayout) rootView, ivImage, ivVideoPlay,
          tvAuthor, tvDate, tvDuration, tvHospital, tvTitle);
    }
    // Example: if tv_duration is missing, the first four lookups pass and the fifth breaks, so the
    // message names tv_duration and tv_hospital and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
