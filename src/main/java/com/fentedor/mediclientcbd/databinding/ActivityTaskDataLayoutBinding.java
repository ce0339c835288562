/*
 * Wraps a view tree inflated from activity_task_data_layout and keeps a typed reference to its
 * XRecyclerView next to the root LinearLayout. Both inflate methods end in bind, which can also be
 * called on a tree inflated elsewhere. bind either returns a binding whose view field is non-null
 * or throws.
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

public final class ActivityTaskDataLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private ActivityTaskDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.xRecyclerView = xRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params that fit it, but never attaches here.
    // Attaching happens below, so attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_task_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDataLayoutBinding bind(@NonNull View rootView) {
    // Remembers the id of the failed lookup so the missing view can be reported by name.
    int id;
    missingId: {
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xRecyclerView);
      if (xRecyclerView == null) {
        id = R.id.xRecyclerView;
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new ActivityTaskDataLayoutBinding((LinearLayout) rootView, xRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
