/*
 * Binds include_home_body_function1, whose root must be a LinearLayout holding an XRecyclerView at
 * rv_find. inflate builds the tree without the inflater attaching it and passes it to bind. bind
 * either returns the binding or throws, naming rv_find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class IncludeHomeBodyFunction1Binding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvFind;

  private IncludeHomeBodyFunction1Binding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvFind) {
    this.rootView = rootView;
    this.rvFind = rvFind;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeBodyFunction1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeBodyFunction1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the later addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_body_function1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeBodyFunction1Binding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.rv_find;
      XRecyclerView rvFind = ViewBindings.findChildViewById(rootView, id);
      if (rvFind == null) {
        break missingId;
      }

      // Reached only after rv_find is found; a root that is not a LinearLayout then fails the cast
      // with ClassCastException.
      return new IncludeHomeBodyFunction1Binding((LinearLayout) rootView, rvFind);
    }
    // The name comes from the id that was stored before the lookup failed, which here can only be
    // rv_find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
