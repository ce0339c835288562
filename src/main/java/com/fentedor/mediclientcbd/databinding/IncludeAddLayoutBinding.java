/*
 * Binds the include_add_layout tree, whose root LinearLayout is exposed twice: through getRoot and
 * through the public rootView field. tvAddHint is the only child looked up. bind casts the root
 * before that lookup, so a root of another type fails with ClassCastException before any
 * missing-view check.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeAddLayoutBinding {
  /**
   * The trailing underscore keeps this private field apart from the public rootView field, and
   * bind passes the same object to both.
   */
  private final LinearLayout rootView_;

  public final LinearLayout rootView;

  public final TextView tvAddHint;

  private IncludeAddLayoutBinding(LinearLayout rootView_, LinearLayout rootView, TextView tvAddHint) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvAddHint = tvAddHint;
  }

  public LinearLayout getRoot() {
    return rootView_;
  }

  public static IncludeAddLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeAddLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeAddLayoutBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root is taken as is rather than looked up by id, so it can never be reported as a
      // missing view.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_add_hint;
      TextView tvAddHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHint == null) {
        break missingId;
      }

      // Both constructor arguments come from the same rootView, so getRoot() and the rootView
      // field always return one object.
      return new IncludeAddLayoutBinding((LinearLayout) rootView, layout, tvAddHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
