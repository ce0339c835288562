/*
 * Holds typed references to the eight child views of the activity_share_friends layout, plus its
 * LinearLayout root. Among them are three StateButton fields and an IndexableLayout. The inflate
 * overloads inflate that layout and pass the root to bind. bind finds each view by id in a fixed
 * order and either builds the binding or throws for the first id that is missing. Its fields are
 * final, so one binding always refers to the same views.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Instances come only from bind, so any binding that exists has all eight of its view fields
 * non-null.
 */
public final class ActivityShareFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnClose;

  @NonNull
  public final StateButton btnMultiple;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking each argument; the constructor assigns the references
   * without further checks.
   */
  private ActivityShareFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnClose, @NonNull StateButton btnMultiple,
      @NonNull StateButton btnSend, @NonNull IndexableLayout indexableLayout,
      @NonNull ImageView ivCheckAll, @NonNull LinearLayout llSelectAll, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMultiple = btnMultiple;
    this.btnSend = btnSend;
    this.indexableLayout = indexableLayout;
    this.ivCheckAll = ivCheckAll;
    this.llSelectAll = llSelectAll;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so the root gets no layout
    // parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root. With true it would return parent, which
    // bind could not use as this layout's root. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_share_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.btn_close;
      StateButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_multiple;
      StateButton btnMultiple = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiple == null) {
        break missingId;
      }

      id = R.id.btn_send;
      StateButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.indexableLayout;
      // IndexableLayout is looked up like the framework views. The element with id indexableLayout
      // must be of that type or a subclass, or the assignment throws ClassCastException.
      IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexableLayout == null) {
        break missingId;
      }

      id = R.id.iv_checkAll;
      ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.ll_selectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast fixes the root type as
      // LinearLayout.
      return new ActivityShareFriendsBinding((LinearLayout) rootView, btnClose, btnMultiple,
          btnSend, indexableLayout, ivCheckAll, llSelectAll, tvStatus, tvTitle);
    }
    // id still holds the last id tried, which is the one not found, since each assignment comes
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
