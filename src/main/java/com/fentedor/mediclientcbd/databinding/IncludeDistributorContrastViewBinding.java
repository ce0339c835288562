/*
 * Gives typed access to the include_distributor_contrast_view layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required child by id and hands
 * the results to the private constructor, so a returned binding never holds a missing view. The
 * root ConstraintLayout is also exposed as distributorContrastView, so those two fields point to
 * the same object.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class IncludeDistributorContrastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout distributorContrastView;

  @NonNull
  public final ImageView ivContrast;

  @NonNull
  public final ImageView ivDistributorArrow;

  @NonNull
  public final TextView tvDistributor;

  private IncludeDistributorContrastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout distributorContrastView, @NonNull ImageView ivContrast,
      @NonNull ImageView ivDistributorArrow, @NonNull TextView tvDistributor) {
    this.rootView = rootView;
    this.distributorContrastView = distributorContrastView;
    this.ivContrast = ivContrast;
    this.ivDistributorArrow = ivDistributorArrow;
    this.tvDistributor = tvDistributor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDistributorContrastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDistributorContrastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters and the view is added on the next line. A true flag with a null
    // parent fails at addView, so callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.include_distributor_contrast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDistributorContrastViewBinding bind(@NonNull View rootView) {
    // id always holds the resource currently being looked up. When a lookup returns null and
    // breaks out of the labelled block, the exception names that one view; for example, a missing
    // tv_distributor is reported even though iv_contrast was found.
    int id;
    missingId: {
      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout distributorContrastView = (ConstraintLayout) rootView;

      id = R.id.iv_contrast;
      ImageView ivContrast = ViewBindings.findChildViewById(rootView, id);
      if (ivContrast == null) {
        break missingId;
      }

      id = R.id.iv_distributor_arrow;
      ImageView ivDistributorArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDistributorArrow == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      return new IncludeDistributorContrastViewBinding((ConstraintLayout) rootView,
          distributorContrastView, ivContrast, ivDistributorArrow, tvDistributor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
