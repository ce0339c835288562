/*
 * Wraps the activity_my_family_list layout, whose LinearLayout root must contain one required
 * XRecyclerView under R.id.rvFamily. inflate builds the tree without attaching, adds it to the
 * parent only if asked, and hands the root to bind, which looks up that single view and creates
 * the binding through the private constructor.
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

public final class ActivityMyFamilyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvFamily;

  private ActivityMyFamilyListBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvFamily) {
    this.rootView = rootView;
    this.rvFamily = rvFamily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFamilyListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the view with the current id was not found.
    missingId: {
      // Only one id is checked, so a failure here always reports rvFamily; only the views below
      // the root are searched, not the root itself.
      id = R.id.rvFamily;
      XRecyclerView rvFamily = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFamily == null) {
        break missingId;
      }

      // The LinearLayout cast succeeds only if the layout's top element is a LinearLayout.
      return new ActivityMyFamilyListBinding((LinearLayout) rootView, rvFamily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
