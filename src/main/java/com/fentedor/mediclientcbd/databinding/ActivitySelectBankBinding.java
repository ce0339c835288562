/*
 * Binds the activity_select_bank layout, a LinearLayout root with one XRecyclerView child, through
 * inflate or bind, and throws if that child's id is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySelectBankBinding {
  private final LinearLayout rootView;

  public final XRecyclerView xRecyclerView;

  /**
   * Called only from bind after the lookup succeeded, so xRecyclerView is never null.
   */
  private ActivitySelectBankBinding(LinearLayout rootView,
      XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.xRecyclerView = xRecyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectBankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectBankBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. addView attaches only when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectBankBinding bind(View rootView) {
    // The required child is looked up; if missing, this breaks out with its id.
    int id;
    missingId: {
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySelectBankBinding((LinearLayout) rootView, xRecyclerView);
    }
    // Only reachable through the break, so id is the xRecyclerView id, and the message shows its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
