/*
 * Binds the activity_prescription_layout layout: a LinearLayout container, a ShapeTextView and a
 * top bar, the last wrapped in a TopBarBinding. Both inflate overloads end in bind, which checks
 * container, stv_take and top_bar in that order. It builds the binding only when all three are
 * found; otherwise it throws, naming the first absent ID. getRoot returns the layout's root
 * ConstraintLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityPrescriptionLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout container;

  public final ShapeTextView stvTake;

  public final TopBarBinding topBar;

  private ActivityPrescriptionLayoutBinding(ConstraintLayout rootView,
      LinearLayout container, ShapeTextView stvTake,
      TopBarBinding topBar) {
    this.rootView = rootView;
    this.container = container;
    this.stvTake = stvTake;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPrescriptionLayoutBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityPrescriptionLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prescription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrescriptionLayoutBinding bind(View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById searches the descendants of rootView, not rootView itself, so a root
      // that carries this ID does not count as found.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.stv_take;
      ShapeTextView stvTake = ViewBindings.findChildViewById(rootView, id);
      if (stvTake == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      return new ActivityPrescriptionLayoutBinding((ConstraintLayout) rootView, container, stvTake,
          binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
