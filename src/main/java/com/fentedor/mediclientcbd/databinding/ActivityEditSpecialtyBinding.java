/*
 * Binds the activity_edit_specialty layout to typed references. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds the one required child, an XRecyclerView with
 * id rv_specialty, and the private constructor stores it together with the LinearLayout root. A
 * caller can also call bind directly on a tree it already inflated, and getRoot hands back that
 * same root to use as content.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityEditSpecialtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvSpecialty;

  private ActivityEditSpecialtyBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvSpecialty) {
    this.rootView = rootView;
    this.rvSpecialty = rvSpecialty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root instead of
    // parent, while parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_edit_specialty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSpecialtyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    missingId: {
      XRecyclerView rvSpecialty = ViewBindings.findChildViewById(rootView, R.id.rv_specialty);
      if (rvSpecialty == null) {
        id = R.id.rv_specialty;
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityEditSpecialtyBinding((LinearLayout) rootView, rvSpecialty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
