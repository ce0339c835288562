/*
 * Binds the views of the app_dialog_confirm layout to typed fields, so callers reach the two
 * buttons, the message text, the button panel and the divider without doing their own lookups.
 * Either inflate overload inflates the layout and hands its root to bind. bind resolves each child
 * by ID and builds the instance through the private constructor, and getRoot returns that same
 * root. bind also works on a view inflated elsewhere, provided it is a ConstraintLayout holding
 * all five IDs.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class AppDialogConfirmBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout clButtonPanel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final View viewDivide;

  private AppDialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull ConstraintLayout clButtonPanel,
      @NonNull TextView tvMessage, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.clButtonPanel = clButtonPanel;
    this.tvMessage = tvMessage;
    this.viewDivide = viewDivide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the call returns the layout's own root
   * rather than the parent, while the parent still supplies layout parameters; the root is then
   * added by hand. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static AppDialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDialogConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view; a layout lacking btn_positive fails with a message ending in
    // id/btn_positive.
    missingId: {
      id = R.id.btn_negative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cl_button_panel;
      ConstraintLayout clButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (clButtonPanel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new AppDialogConfirmBinding((ConstraintLayout) rootView, btnNegative, btnPositive,
          clButtonPanel, tvMessage, viewDivide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
