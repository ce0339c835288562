/*
 * Gives typed access to five views of the activity_contacts_search layout, which has a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves each child by id
 * and builds the immutable holder through the private constructor. getRoot hands back the root for
 * the caller to attach.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.util.EditTextWithClear;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityContactsSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextWithClear edtSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final XRecyclerView rvContacts;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmptyTips;

  /**
   * Only bind calls this, so once an instance exists every field refers to a view that was found.
   */
  private ActivityContactsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextWithClear edtSearch, @NonNull LinearLayout llSearch,
      @NonNull XRecyclerView rvContacts, @NonNull TextView tvCancel,
      @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.llSearch = llSearch;
    this.rvContacts = rvContacts;
    this.tvCancel = tvCancel;
    this.tvEmptyTips = tvEmptyTips;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind searches and casts;
    // attaching here would return the parent instead.
    View root = inflater.inflate(R.layout.activity_contacts_search, parent, false);
    // A true flag with a null parent throws NullPointerException from this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null breaks out with id still set to that view. For example, if rv_contacts is absent,
    // edt_search and ll_search have already been found and the thrown message names rv_contacts.
    missingId: {
      id = R.id.edt_search;
      EditTextWithClear edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      XRecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityContactsSearchBinding((ConstraintLayout) rootView, edtSearch, llSearch,
          rvContacts, tvCancel, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
