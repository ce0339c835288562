/*
 * Wraps the item_form_record_list layout, whose root is itself an XRecyclerView, so no child
 * lookups are made. bind checks the root for null, casts it, and stores the same view as both
 * rootView and rvContentList.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ItemFormRecordListBinding implements ViewBinding {
  @NonNull
  private final XRecyclerView rootView;

  @NonNull
  public final XRecyclerView rvContentList;

  private ItemFormRecordListBinding(@NonNull XRecyclerView rootView,
      @NonNull XRecyclerView rvContentList) {
    this.rootView = rootView;
    this.rvContentList = rvContentList;
  }

  @Override
  @NonNull
  public XRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned unattached and added to parent only when requested.
    View root = inflater.inflate(R.layout.item_form_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormRecordListBinding bind(@NonNull View rootView) {
    // The root is the only view this holder needs, so a null root is the only missing-view case
    // checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an XRecyclerView throws ClassCastException here rather than a
    // NullPointerException.
    XRecyclerView rvContentList = (XRecyclerView) rootView;

    return new ItemFormRecordListBinding((XRecyclerView) rootView, rvContentList);
  }
}
