/*
 * Binds the fragment_services layout: a RelativeLayout root containing one XRecyclerView with id
 * rv_services. inflate builds the tree and passes the root to bind, which finds the list and wraps
 * both views, or throws a NullPointerException naming rv_services if it is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FragmentServicesBinding {
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView rvServices;

  private FragmentServicesBinding(RelativeLayout rootView, XRecyclerView rvServices) {
    this.rootView = rootView;
    this.rvServices = rvServices;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given layout parameters derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only shapes layout parameters, and
    // attachment happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // There is only one lookup, so after a break id can only be rv_services.
    missingId: {
      id = R.id.rv_services;
      XRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a RelativeLayout; any other root type
      // raises ClassCastException.
      return new FragmentServicesBinding((RelativeLayout) rootView, rvServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
