/*
 * Binds the views of the include_home_body_function2 layout. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and hands it to bind. bind looks up the one
 * required child, an XRecyclerView, and wraps it with the LinearLayout root in a holder whose
 * fields are all final. Callers read rvService directly and pass getRoot() to whatever hosts the
 * layout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeHomeBodyFunction2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvService;

  private IncludeHomeBodyFunction2Binding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvService) {
    this.rootView = rootView;
    this.rvService = rvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeBodyFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeBodyFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root the parent's layout
    // params; attaching happens separately below so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.include_home_body_function2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeBodyFunction2Binding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_service;
      XRecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new IncludeHomeBodyFunction2Binding((LinearLayout) rootView, rvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
