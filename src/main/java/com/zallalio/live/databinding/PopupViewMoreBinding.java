/*
 * Holds typed references to seven views inside a ConstraintLayout root: two images, a
 * LinearLayout, two RelativeLayouts and two text views. The inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind resolves every child by id, one after
 * another, and constructs the holder only when all seven are present. A missing view ends the
 * search with an exception that names its resource, so the layout and this binding must keep the
 * same ids and view types.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.live.R;

import androidx.viewbinding.ViewBindings;

public final class PopupViewMoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCreateLive;

  @NonNull
  public final ImageView ivMeeting;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final RelativeLayout llDeleteLive;

  @NonNull
  public final RelativeLayout llEditLive;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  /**
   * Reached only from bind, which has already checked each argument for null.
   */
  private PopupViewMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCreateLive, @NonNull ImageView ivMeeting,
      @NonNull LinearLayout layoutAdd, @NonNull RelativeLayout llDeleteLive,
      @NonNull RelativeLayout llEditLive, @NonNull TextView tvDelete, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.ivCreateLive = ivCreateLive;
    this.ivMeeting = ivMeeting;
    this.layoutAdd = layoutAdd;
    this.llDeleteLive = llDeleteLive;
    this.llEditLive = llEditLive;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_view_more, parent, false);
    // Adding happens after inflation with attach set to false, so the value passed to bind is
    // still the layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupViewMoreBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found is reported by its resource name.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw below. If,
    // say, ll_delete_live is absent, the three views after it are not looked up and the message
    // carries ll_delete_live's resource name.
    missingId: {
      id = R.id.iv_create_live;
      ImageView ivCreateLive = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateLive == null) {
        break missingId;
      }

      id = R.id.iv_meeting;
      ImageView ivMeeting = ViewBindings.findChildViewById(rootView, id);
      if (ivMeeting == null) {
        break missingId;
      }

      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.ll_delete_live;
      RelativeLayout llDeleteLive = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteLive == null) {
        break missingId;
      }

      id = R.id.ll_edit_live;
      RelativeLayout llEditLive = ViewBindings.findChildViewById(rootView, id);
      if (llEditLive == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all children were found.
      return new PopupViewMoreBinding((ConstraintLayout) rootView, ivCreateLive, ivMeeting,
          layoutAdd, llDeleteLive, llEditLive, tvDelete, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
