/*
 * Binds the freeze_list_activity layout, a LinearLayout root holding one XRecyclerView with id
 * rv_list. Either inflate overload creates the tree and calls bind, which returns a wrapper only
 * when rv_list is found; otherwise it throws a NullPointerException carrying that id's resource
 * name.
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

public final class FreezeListActivityBinding {
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvList;

  private FreezeListActivityBinding(LinearLayout rootView, XRecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreezeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's XML layout parameters are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreezeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false; a parent only supplies layout parameters,
    // and addView below needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.freeze_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreezeListActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Because id is assigned before the single search, a break always leaves it holding rv_list.
    missingId: {
      id = R.id.rv_list;
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FreezeListActivityBinding((LinearLayout) rootView, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
