/*
 * Holds the views of the standard controller layout: a FrameLayout root with twenty-five children.
 * These cover the top, bottom, completed-top and complete containers, two MarqueeTextView titles,
 * time, battery and rate texts, progress and seek bars, and playback, lock, fullscreen, refresh
 * and share icons. Each inflate overload builds the views from the layout resource and hands the
 * root to bind. bind resolves every child by id in a fixed order and builds the holder only when
 * all are present. Otherwise it throws, naming the first missing id. Each field is final and set
 * only in the constructor, so the holder never changes after bind returns.
 */
package com.dalbebex.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbebex.video.player.R;
import com.dalbebex.video.player.controller.MarqueeTextView;

public final class DkplayerLayoutStandardControllerBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final ImageView back;

  public final LinearLayout bottomContainer;

  public final ProgressBar bottomProgress;

  public final LinearLayout completeContainer;

  public final ImageView completedBack;

  /**
   * Typed as the custom MarqueeTextView rather than TextView, so the view with this id in the
   * layout must be of that type or a subclass for bind to succeed.
   */
  public final MarqueeTextView completedTitle;

  public final LinearLayout completedTopContainer;

  public final TextView currTime;

  public final ImageView fullscreen;

  public final ImageView ivBattery;

  public final ImageView ivCompletedShare;

  public final ImageView ivPlay;

  public final ImageView ivRefresh;

  public final ImageView ivReplay;

  public final ImageView ivShare;

  public final ProgressBar loading;

  public final ImageView lock;

  public final SeekBar seekBar;

  public final ImageView startPlay;

  public final TextView sysTime;

  public final ImageView thumb;

  /**
   * Also a MarqueeTextView, separate from completedTitle, which sits in the completed-top
   * container's group of fields.
   */
  public final MarqueeTextView title;

  public final LinearLayout topContainer;

  public final TextView totalTime;

  public final TextView tvMultiRate;

  /**
   * Private and only called from bind after all twenty-five lookups succeed. Arguments are matched
   * by position, so the parameter order must match the call in bind exactly.
   */
  private DkplayerLayoutStandardControllerBinding(FrameLayout rootView, ImageView back,
      LinearLayout bottomContainer, ProgressBar bottomProgress, LinearLayout completeContainer,
      ImageView completedBack, MarqueeTextView completedTitle,
      LinearLayout completedTopContainer, TextView currTime, ImageView fullscreen,
      ImageView ivBattery, ImageView ivCompletedShare, ImageView ivPlay, ImageView ivRefresh,
      ImageView ivReplay, ImageView ivShare, ProgressBar loading, ImageView lock,
      SeekBar seekBar, ImageView startPlay, TextView sysTime, ImageView thumb,
      MarqueeTextView title, LinearLayout topContainer, TextView totalTime,
      TextView tvMultiRate) {
    this.rootView = rootView;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.completeContainer = completeContainer;
    this.completedBack = completedBack;
    this.completedTitle = completedTitle;
    this.completedTopContainer = completedTopContainer;
    this.currTime = currTime;
    this.fullscreen = fullscreen;
    this.ivBattery = ivBattery;
    this.ivCompletedShare = ivCompletedShare;
    this.ivPlay = ivPlay;
    this.ivRefresh = ivRefresh;
    this.ivReplay = ivReplay;
    this.ivShare = ivShare;
    this.loading = loading;
    this.lock = lock;
    this.seekBar = seekBar;
    this.startPlay = startPlay;
    this.sysTime = sysTime;
    this.thumb = thumb;
    this.title = title;
    this.topContainer = topContainer;
    this.totalTime = totalTime;
    this.tvMultiRate = tvMultiRate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that attaching can depend on attachToParent. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dkplayer_layout_standard_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the unattached roots go through the same bind checks.
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutStandardControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, if lock and title
      // are both missing, the lookup for lock runs first, so lock is the one named.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_progress;
      ProgressBar bottomProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgress == null) {
        break missingId;
      }

      id = R.id.complete_container;
      LinearLayout completeContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeContainer == null) {
        break missingId;
      }

      id = R.id.completed_back;
      ImageView completedBack = ViewBindings.findChildViewById(rootView, id);
      if (completedBack == null) {
        break missingId;
      }

      id = R.id.completed_title;
      // findChildViewById is generic, so assigning its result to a MarqueeTextView inserts a cast.
      // A view with this id of another class throws ClassCastException here rather than returning
      // null.
      MarqueeTextView completedTitle = ViewBindings.findChildViewById(rootView, id);
      if (completedTitle == null) {
        break missingId;
      }

      id = R.id.completed_top_container;
      LinearLayout completedTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (completedTopContainer == null) {
        break missingId;
      }

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_completed_share;
      ImageView ivCompletedShare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompletedShare == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // The id constant is seekBar in camel case, unlike the other ids here, so renaming it in the
      // layout must keep this spelling or change this line to match.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.start_play;
      ImageView startPlay = ViewBindings.findChildViewById(rootView, id);
      if (startPlay == null) {
        break missingId;
      }

      id = R.id.sys_time;
      TextView sysTime = ViewBindings.findChildViewById(rootView, id);
      if (sysTime == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      // As with completedTitle, a view with the title id that is not a MarqueeTextView fails here
      // with ClassCastException, not with the missing-view exception.
      MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      // Last check. A break here means the first twenty-four lookups succeeded and only
      // tv_multi_rate is absent.
      id = R.id.tv_multi_rate;
      TextView tvMultiRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMultiRate == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. The argument order must follow the
      // constructor's parameter list, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new DkplayerLayoutStandardControllerBinding((FrameLayout) rootView, back,
          bottomContainer, bottomProgress, completeContainer, completedBack, completedTitle,
          completedTopContainer, currTime, fullscreen, ivBattery, ivCompletedShare, ivPlay,
          ivRefresh, ivReplay, ivShare, loading, lock, seekBar, startPlay, sysTime, thumb, title,
          topContainer, totalTime, tvMultiRate);
    }
    // id holds the last value assigned before the break, which is the id of the child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
