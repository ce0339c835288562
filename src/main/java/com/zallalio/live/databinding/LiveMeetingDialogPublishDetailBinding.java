/*
 * Binds the live-detail publish dialog layout, whose root is a ConstraintLayout, to typed fields.
 * Both inflate overloads end in bind, which resolves ten children by id in a fixed order. It
 * builds the binding only when all of them are found; the first absent one ends the lookup and
 * raises NullPointerException with its resource name. The top bar is an included layout: its root
 * is found as a plain View and wrapped by its own binding class, so its children are reached
 * through topBar.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.live.R;

import topbar.TopBarBinding;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding for use either inside other views, or in an activity.
 */
public final class LiveMeetingDialogPublishDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, found by id like any other child, so it is a
   * different object from rootView.
   */
  @NonNull
  public final ConstraintLayout clLiveDetail;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivUseSelect;

  @NonNull
  public final RelativeLayout llUse;

  /**
   * Binding of the included top bar layout rather than a view; its children were resolved when
   * TopBarBinding.bind ran inside this class's bind.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvAdmires;

  @NonNull
  public final TextView tvConfirmUse;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUseTips;

  /**
   * Only bind reaches this, after every lookup has passed, so each field is non-null.
   */
  private LiveMeetingDialogPublishDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveDetail, @NonNull ImageView ivCover,
      @NonNull ImageView ivUseSelect, @NonNull RelativeLayout llUse,
      @NonNull TopBarBinding topBar, @NonNull TextView tvAdmires, @NonNull TextView tvConfirmUse,
      @NonNull TextView tvMembers, @NonNull TextView tvTime, @NonNull TextView tvUseTips) {
    this.rootView = rootView;
    this.clLiveDetail = clLiveDetail;
    this.ivCover = ivCover;
    this.ivUseSelect = ivUseSelect;
    this.llUse = llUse;
    this.topBar = topBar;
    this.tvAdmires = tvAdmires;
    this.tvConfirmUse = tvConfirmUse;
    this.tvMembers = tvMembers;
    this.tvTime = tvTime;
    this.tvUseTips = tvUseTips;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMeetingDialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created unattached and its layout attributes
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMeetingDialogPublishDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true the root is added by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.live_meeting_dialog_publish_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMeetingDialogPublishDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Leaving this labeled block by break bypasses the return, and id then names the view that
    // could not be found.
    missingId: {
      id = R.id.cl_live_detail;
      ConstraintLayout clLiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (clLiveDetail == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_use_select;
      ImageView ivUseSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivUseSelect == null) {
        break missingId;
      }

      id = R.id.ll_use;
      RelativeLayout llUse = ViewBindings.findChildViewById(rootView, id);
      if (llUse == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The include's root is looked up as a plain View because its contents are typed by
      // TopBarBinding, not by this class.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // TopBarBinding.bind can fail on its own children here, before tv_admires and the later
      // views are checked.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_admires;
      TextView tvAdmires = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmires == null) {
        break missingId;
      }

      id = R.id.tv_confirm_use;
      TextView tvConfirmUse = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmUse == null) {
        break missingId;
      }

      id = R.id.tv_members;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_use_tips;
      TextView tvUseTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTips == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; another root class
      // throws ClassCastException after all lookups succeed.
      return new LiveMeetingDialogPublishDetailBinding((ConstraintLayout) rootView, clLiveDetail,
          ivCover, ivUseSelect, llUse, binding_topBar, tvAdmires, tvConfirmUse, tvMembers, tvTime,
          tvUseTips);
    }
    // Only reached through a break; the message carries the resource name, for example ending in
    // "id/tv_time" when that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
