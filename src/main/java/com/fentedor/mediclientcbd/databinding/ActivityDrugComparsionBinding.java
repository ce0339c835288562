/*
 * Binds the activity_drug_comparsion layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. It holds a RecyclerView, two ShapeTextView fields and the included top bar as a
 * TopBarBinding. inflate creates the tree, and bind resolves the four ids in order. bind builds
 * the binding only when all four are present and otherwise throws with the first missing name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.zallalio.common.res.widget.ShapeTextView;

import topbar.TopBarBinding;

public final class ActivityDrugComparsionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeTextView stvAddMedicine;

  @NonNull
  public final ShapeTextView stvStartContract;

  /**
   * The included top bar is reached through this binding object, not as a View.
   */
  @NonNull
  public final TopBarBinding topBar;

  private ActivityDrugComparsionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull ShapeTextView stvAddMedicine,
      @NonNull ShapeTextView stvStartContract, @NonNull TopBarBinding topBar) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.stvAddMedicine = stvAddMedicine;
    this.stvStartContract = stvStartContract;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugComparsionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugComparsionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is handed to bind; a parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_drug_comparsion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugComparsionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // First of four lookups; a missing mRecyclerView is reported before any ShapeTextView is
      // checked.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.stv_add_medicine;
      ShapeTextView stvAddMedicine = ViewBindings.findChildViewById(rootView, id);
      if (stvAddMedicine == null) {
        break missingId;
      }

      id = R.id.stv_start_contract;
      ShapeTextView stvStartContract = ViewBindings.findChildViewById(rootView, id);
      if (stvStartContract == null) {
        break missingId;
      }

      // top_bar is checked last, so it is reported only when the other three views exist.
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The raw View is wrapped by TopBarBinding and not stored itself.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityDrugComparsionBinding((ConstraintLayout) rootView, mRecyclerView,
          stvAddMedicine, stvStartContract, binding_topBar);
    }
    // id names the failed lookup, e.g. top_bar when only the included bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
