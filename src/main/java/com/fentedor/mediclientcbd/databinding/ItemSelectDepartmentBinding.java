/*
 * Binds a department row whose root LinearLayout is also exposed as linParent, plus a line view
 * and a name text view found by ID in bind. inflate builds the row from its layout resource and
 * delegates to bind, which throws with the resource name of the first absent child.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectDepartmentBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root; both this field and getRootLayout return that one view.
   */
  public final LinearLayout linParent;

  public final View line;

  public final TextView tvName;

  private ItemSelectDepartmentBinding(LinearLayout rootView,
      LinearLayout linParent, View line, TextView tvName) {
    this.rootView = rootView;
    this.linParent = linParent;
    this.line = line;
    this.tvName = tvName;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectDepartmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectDepartmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectDepartmentBinding bind(View rootView) {
    // The root view itself is the parent layout.
    LinearLayout linParent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectDepartmentBinding((LinearLayout) rootView, linParent, line, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
