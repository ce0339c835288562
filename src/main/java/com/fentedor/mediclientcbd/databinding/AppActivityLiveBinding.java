/*
 * Binds a RelativeLayout root that holds an appcompat Toolbar, a title text, and two
 * RelativeLayout rows. Each row has its own title and subtitle text views. inflate builds the tree
 * and passes it to bind. bind looks up the eight children in order, then builds an immutable
 * wrapper. The first absent child stops binding with an exception naming its id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class AppActivityLiveBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbarLive;

  @NonNull
  public final TextView tvTitle;

  /**
   * The row container is a separate field from its title and subtitle texts, so the container and
   * its texts can be handled independently.
   */
  @NonNull
  public final RelativeLayout videoLive;

  @NonNull
  public final TextView videoLiveSub;

  @NonNull
  public final TextView videoLiveTitle;

  @NonNull
  public final RelativeLayout voiceRoom;

  @NonNull
  public final TextView voiceRoomSub;

  @NonNull
  public final TextView voiceRoomTitle;

  private AppActivityLiveBinding(@NonNull RelativeLayout rootView, @NonNull Toolbar toolbarLive,
      @NonNull TextView tvTitle, @NonNull RelativeLayout videoLive, @NonNull TextView videoLiveSub,
      @NonNull TextView videoLiveTitle, @NonNull RelativeLayout voiceRoom,
      @NonNull TextView voiceRoomSub, @NonNull TextView voiceRoomTitle) {
    this.rootView = rootView;
    this.toolbarLive = toolbarLive;
    this.tvTitle = tvTitle;
    this.videoLive = videoLive;
    this.videoLiveSub = videoLiveSub;
    this.videoLiveTitle = videoLiveTitle;
    this.voiceRoom = voiceRoom;
    this.voiceRoomSub = voiceRoomSub;
    this.voiceRoomTitle = voiceRoomTitle;
  }

  @NonNull
  public View getRoot() {
    // Same object as getRootLayout, exposed as a plain View.
    return getRootLayout();
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AppActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params without the inflater attaching the root.
    // Attaching is done below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Worked case: if video_live_sub and voice_room are both absent, the check after
    // video_live_sub breaks first. Its id is the one named in the exception.
    missingId: {
      id = R.id.toolbar_live;
      // The cast needs the view to be androidx.appcompat.widget.Toolbar; a framework
      // android.widget.Toolbar in the layout would throw ClassCastException.
      Toolbar toolbarLive = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_live;
      RelativeLayout videoLive = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoLive == null) {
        break missingId;
      }

      id = R.id.video_live_sub;
      TextView videoLiveSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoLiveSub == null) {
        break missingId;
      }

      id = R.id.video_live_title;
      TextView videoLiveTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoLiveTitle == null) {
        break missingId;
      }

      id = R.id.voice_room;
      RelativeLayout voiceRoom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceRoom == null) {
        break missingId;
      }

      id = R.id.voice_room_sub;
      TextView voiceRoomSub = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceRoomSub == null) {
        break missingId;
      }

      id = R.id.voice_room_title;
      TextView voiceRoomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceRoomTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new AppActivityLiveBinding((RelativeLayout) rootView, toolbarLive, tvTitle, videoLive,
          videoLiveSub, videoLiveTitle, voiceRoom, voiceRoomSub, voiceRoomTitle);
    }
    // getResourceName gives the id as package:id/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
