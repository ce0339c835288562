/*
 * Binds the activity_form_list layout to typed fields. bind finds eight required children in
 * order, wraps top_bar_view in a TopBarBinding, and passes everything to the private constructor.
 * inflate creates the tree and defers to bind. The first absent id stops the lookups and raises a
 * NullPointerException naming that id, so a returned binding always has every field set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityFormListBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout from the cast in bind; it is separate from topUserView, which is a
   * ConstraintLayout found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a plain View, so any view type with this id is accepted; the same holds for
   * doctorLine and generalLine.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final View doctorLine;

  @NonNull
  public final TextView doctorTv;

  @NonNull
  public final XRecyclerView formListRv;

  @NonNull
  public final View generalLine;

  @NonNull
  public final TextView generalTv;

  /**
   * Nested binding created by TopBarBinding.bind from the top_bar_view view, not the view itself.
   */
  @NonNull
  public final TopBarBinding topBarView;

  @NonNull
  public final ConstraintLayout topUserView;

  private ActivityFormListBinding(@NonNull ConstraintLayout rootView, @NonNull View centerLine,
      @NonNull View doctorLine, @NonNull TextView doctorTv, @NonNull XRecyclerView formListRv,
      @NonNull View generalLine, @NonNull TextView generalTv, @NonNull TopBarBinding topBarView,
      @NonNull ConstraintLayout topUserView) {
    this.rootView = rootView;
    this.centerLine = centerLine;
    this.doctorLine = doctorLine;
    this.doctorTv = doctorTv;
    this.formListRv = formListRv;
    this.generalLine = generalLine;
    this.generalTv = generalTv;
    this.topBarView = topBarView;
    this.topUserView = topUserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so layout parameters come from parent without attaching; the view is
    // added below only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first absent id. If every view up to general_tv
    // exists but top_bar_view does not, id holds R.id.top_bar_view at the break and top_user_view
    // is never checked.
    missingId: {
      id = R.id.center_line;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.doctor_line;
      View doctorLine = ViewBindings.findChildViewById(rootView, id);
      if (doctorLine == null) {
        break missingId;
      }

      id = R.id.doctor_tv;
      TextView doctorTv = ViewBindings.findChildViewById(rootView, id);
      if (doctorTv == null) {
        break missingId;
      }

      id = R.id.form_list_rv;
      XRecyclerView formListRv = ViewBindings.findChildViewById(rootView, id);
      if (formListRv == null) {
        break missingId;
      }

      id = R.id.general_line;
      View generalLine = ViewBindings.findChildViewById(rootView, id);
      if (generalLine == null) {
        break missingId;
      }

      id = R.id.general_tv;
      TextView generalTv = ViewBindings.findChildViewById(rootView, id);
      if (generalTv == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // Runs only after the null check above, so TopBarBinding.bind always receives a found view.
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      id = R.id.top_user_view;
      ConstraintLayout topUserView = ViewBindings.findChildViewById(rootView, id);
      if (topUserView == null) {
        break missingId;
      }

      return new ActivityFormListBinding((ConstraintLayout) rootView, centerLine, doctorLine,
          doctorTv, formListRv, generalLine, generalTv, binding_topBarView, topUserView);
    }
    // id still holds the failed lookup's id here; getResourceName converts it into the readable
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
