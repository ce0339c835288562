/*
 * Binds the include_transfer_form_list layout, whose root LinearLayout doubles as the
 * llFormPersonInfo field, plus an XRecyclerView and two TextViews found beneath it. inflate builds
 * the view tree and bind resolves the children, throwing NullPointerException that names the first
 * one absent. IncludeVisitDetailBinding calls bind on its ll_form_person_info child, so that view
 * serves as this binding's root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class IncludeTransferFormListBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout llFormPersonInfo;

  @NonNull
  public final XRecyclerView rvPeopleList;

  @NonNull
  public final TextView tvRefuseMore;

  @NonNull
  public final TextView tvRefuseReason;

  private IncludeTransferFormListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFormPersonInfo, @NonNull XRecyclerView rvPeopleList,
      @NonNull TextView tvRefuseMore, @NonNull TextView tvRefuseReason) {
    this.rootView = rootView;
    this.llFormPersonInfo = llFormPersonInfo;
    this.rvPeopleList = rvPeopleList;
    this.tvRefuseMore = tvRefuseMore;
    this.tvRefuseReason = tvRefuseReason;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTransferFormListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTransferFormListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_transfer_form_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTransferFormListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, because ViewBindings.findChildViewById
      // searches only beneath the root and never returns the root itself; the root's own ID is
      // therefore not checked.
      LinearLayout llFormPersonInfo = (LinearLayout) rootView;

      // This is the first assignment to id and no break comes before it, so id is always set when
      // the error path reads it.
      id = R.id.rv_people_list;
      XRecyclerView rvPeopleList = ViewBindings.findChildViewById(rootView, id);
      if (rvPeopleList == null) {
        break missingId;
      }

      id = R.id.tv_refuse_more;
      TextView tvRefuseMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseMore == null) {
        break missingId;
      }

      id = R.id.tv_refuse_reason;
      TextView tvRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuseReason == null) {
        break missingId;
      }

      // rootView and llFormPersonInfo are passed as the same object.
      return new IncludeTransferFormListBinding((LinearLayout) rootView, llFormPersonInfo,
          rvPeopleList, tvRefuseMore, tvRefuseReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
