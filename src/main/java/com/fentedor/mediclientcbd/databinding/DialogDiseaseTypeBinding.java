/*
 * Binds dialog_disease_type, a ConstraintLayout root with a FrameLayout, a NestedScrollView, a
 * TagFlowLayout and left and right TextView buttons. The two inflate overloads build the view tree
 * and pass it to bind. bind looks up all five children and calls the private constructor only when
 * every one is present. The fields are final and set once, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDiseaseTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  private DialogDiseaseTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLayout, @NonNull NestedScrollView scrollLayout,
      @NonNull TagFlowLayout tagLayout, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvRightBtn) {
    this.rootView = rootView;
    this.flLayout = flLayout;
    this.scrollLayout = scrollLayout;
    this.tagLayout = tagLayout;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiseaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiseaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the root to it happens in the next
    // step, only when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_disease_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiseaseTypeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_layout, scroll_layout, tag_layout, tv_left_btn, tv_right_btn. If
    // several views are absent, the exception reports the earliest one in this order.
    missingId: {
      id = R.id.fl_layout;
      FrameLayout flLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // The cast expects the view with this ID to be a NestedScrollView. A view of another type
      // throws ClassCastException before the null check is reached.
      NestedScrollView scrollLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      return new DialogDiseaseTypeBinding((ConstraintLayout) rootView, flLayout, scrollLayout,
          tagLayout, tvLeftBtn, tvRightBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
