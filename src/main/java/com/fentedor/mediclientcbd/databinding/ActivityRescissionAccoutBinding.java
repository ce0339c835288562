/*
 * Wraps the activity_rescission_accout layout. inflate loads it and passes the root to bind, which
 * finds seven required children by id and wraps the included top bar in a TopBarBinding. If a
 * child is missing, bind throws a NullPointerException naming the first one it could not find.
 * getRoot returns the ConstraintLayout root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityRescissionAccoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CardView cvView;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final LinearLayout llAgreement;

  /**
   * Holds a TopBarBinding made from the view found at top_bar, not the bare view.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Private, so instances come only from bind, after all seven lookups succeeded.
   */
  private ActivityRescissionAccoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull LinearLayout container, @NonNull CardView cvView,
      @NonNull ImageView ivAgreement, @NonNull LinearLayout llAgreement,
      @NonNull TopBarBinding topBar, @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.cvView = cvView;
    this.ivAgreement = ivAgreement;
    this.llAgreement = llAgreement;
    this.topBar = topBar;
    this.tvAgreement = tvAgreement;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescissionAccoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescissionAccoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the root is added below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rescission_accout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescissionAccoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run from btn_submit to tv_agreement, and the first null breaks out with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cv_view;
      CardView cvView = ViewBindings.findChildViewById(rootView, id);
      if (cvView == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Found as a plain View and bound at once, so anything TopBarBinding.bind throws comes
      // before the tv_agreement check.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRescissionAccoutBinding((ConstraintLayout) rootView, btnSubmit, container,
          cvView, ivAgreement, llAgreement, binding_topBar, tvAgreement);
    }
    // Example: a layout without ll_agreement leaves id equal to R.id.ll_agreement here. The
    // message then ends with its full name, in package:id/ll_agreement form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
