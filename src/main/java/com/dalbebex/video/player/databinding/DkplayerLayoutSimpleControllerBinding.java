/*
 * Holds the views of the simple controller layout: a FrameLayout root with thirteen children,
 * including the top, bottom and complete containers, the play, replay and share icons, two
 * progress bars, a seek bar and two time texts. Each inflate overload builds the views from the
 * layout resource and passes the root to bind. bind looks up the children one by one, in a fixed
 * order, and returns an immutable holder only when every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find. There is no other state; each field is set once in the
 * constructor.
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

public final class DkplayerLayoutSimpleControllerBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final ImageView back;

  public final LinearLayout bottomContainer;

  public final ProgressBar bottomProgress;

  public final LinearLayout completeContainer;

  public final TextView currTime;

  public final ImageView ivPlay;

  public final ImageView ivReplay;

  public final ImageView ivShare;

  public final ProgressBar loading;

  public final SeekBar seekBar;

  public final ImageView thumb;

  public final LinearLayout topContainer;

  public final TextView totalTime;

  /**
   * Private and only called by bind, so every field is non-null and final from the start.
   */
  private DkplayerLayoutSimpleControllerBinding(FrameLayout rootView, ImageView back,
      LinearLayout bottomContainer, ProgressBar bottomProgress, LinearLayout completeContainer,
      TextView currTime, ImageView ivPlay, ImageView ivReplay, ImageView ivShare,
      ProgressBar loading, SeekBar seekBar, ImageView thumb, LinearLayout topContainer,
      TextView totalTime) {
    this.rootView = rootView;
    this.back = back;
    this.bottomContainer = bottomContainer;
    this.bottomProgress = bottomProgress;
    this.completeContainer = completeContainer;
    this.currTime = currTime;
    this.ivPlay = ivPlay;
    this.ivReplay = ivReplay;
    this.ivShare = ivShare;
    this.loading = loading;
    this.seekBar = seekBar;
    this.thumb = thumb;
    this.topContainer = topContainer;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutSimpleControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root is not attached and its layout params are not resolved
    // against any container. Callers must add it to a parent themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutSimpleControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the explicit addView below does the attaching
    // instead. A null parent with attachToParent true therefore throws a NullPointerException from
    // addView, not from the inflater.
    View root = inflater.inflate(R.layout.dkplayer_layout_simple_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails in the same way for
    // both paths.
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutSimpleControllerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first failure. That decides which id the
      // exception reports when several children are missing.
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

      // For example, if back and bottom_container are found but bottom_progress is not, the break
      // leaves id holding R.id.bottom_progress, and the later lookups never run.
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

      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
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

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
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

      // Reached only when all thirteen lookups return non-null. The cast requires the root to be a
      // FrameLayout; any other root type throws ClassCastException.
      return new DkplayerLayoutSimpleControllerBinding((FrameLayout) rootView, back,
          bottomContainer, bottomProgress, completeContainer, currTime, ivPlay, ivReplay, ivShare,
          loading, seekBar, thumb, topContainer, totalTime);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // child and not the last one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
