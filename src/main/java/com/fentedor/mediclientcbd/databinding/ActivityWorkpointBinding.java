/*
 * Binds the activity_workpoint layout, a LinearLayout root holding an AppCompatImageButton, two
 * ImageViews, an XRecyclerView and an XRefreshLayout. inflate builds the tree and hands it to
 * bind, and bind can also attach to a tree built elsewhere. Lookups run in field order, and the
 * first absent id aborts with a NullPointerException naming it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public final class ActivityWorkpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed AppCompatImageButton, so the ic_left view must be that class or a subclass of it, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton icLeft;

  @NonNull
  public final ImageView icSetting;

  @NonNull
  public final ImageView icShow;

  @NonNull
  public final XRecyclerView rvList;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private ActivityWorkpointBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton icLeft, @NonNull ImageView icSetting,
      @NonNull ImageView icShow, @NonNull XRecyclerView rvList,
      @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.icLeft = icLeft;
    this.icSetting = icSetting;
    this.icShow = icShow;
    this.rvList = rvList;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attachment happens in the next step,
    // and only on request.
    View root = inflater.inflate(R.layout.activity_workpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkpointBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.ic_left;
      AppCompatImageButton icLeft = ViewBindings.findChildViewById(rootView, id);
      if (icLeft == null) {
        break missingId;
      }

      id = R.id.ic_setting;
      ImageView icSetting = ViewBindings.findChildViewById(rootView, id);
      if (icSetting == null) {
        break missingId;
      }

      id = R.id.ic_show;
      ImageView icShow = ViewBindings.findChildViewById(rootView, id);
      if (icShow == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // Looked up under the rv_list id and stored as rvList.
      XRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // Runs only after all five lookups are non-null; a root that is not a LinearLayout fails at
      // this cast.
      return new ActivityWorkpointBinding((LinearLayout) rootView, icLeft, icSetting, icShow, rvList,
          xRefreshLayout);
    }
    // Example: if xRefreshLayout is the only view missing, the four earlier ids pass, and the
    // message names the xRefreshLayout resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
