/*
 * Binds the device_activity layout, which has a LinearLayout root, to its single XRecyclerView.
 * inflate creates the tree, and bind checks that rv_list exists before building the object.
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

public final class DeviceActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvList;

  /**
   * Private, so the only path to an instance is bind, which has already confirmed rvList is
   * non-null.
   */
  private DeviceActivityBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching happens just
    // below if requested, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.device_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceActivityBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block has a single exit, and a missing rv_list jumps
    // straight to the error code below.
    missingId: {
      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new DeviceActivityBinding((LinearLayout) rootView, rvList);
    }
    // Here id can only be R.id.rv_list, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
