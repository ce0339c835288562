/*
 * Binds the include_order_telephone_layout layout: a LinearLayout root holding an IconButton and
 * two TextViews. inflate creates the views and calls bind, which uses the root itself as
 * llTeleophone. bind then resolves tv_callPhone, tv_contactName and tv_contactPhone by id in that
 * order, throwing on the first one absent. Since llTeleophone is the root, it and getRoot() return
 * the same view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.res.widget.IconButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeOrderTelephoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTeleophone;

  @NonNull
  public final IconButton tvCallPhone;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactPhone;

  private IncludeOrderTelephoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTeleophone, @NonNull IconButton tvCallPhone,
      @NonNull TextView tvContactName, @NonNull TextView tvContactPhone) {
    this.rootView = rootView;
    this.llTeleophone = llTeleophone;
    this.tvCallPhone = tvCallPhone;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderTelephoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderTelephoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params
    // while returning the root itself for bind.
    View root = inflater.inflate(R.layout.include_order_telephone_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderTelephoneLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Not a child lookup: the root is cast, so a root that is not a LinearLayout fails here with
      // ClassCastException before any id search.
      LinearLayout llTeleophone = (LinearLayout) rootView;

      id = R.id.tv_callPhone;
      // If a view with this id exists but is not an IconButton, the assignment throws
      // ClassCastException instead of reaching the null check.
      IconButton tvCallPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPhone == null) {
        break missingId;
      }

      id = R.id.tv_contactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contactPhone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      return new IncludeOrderTelephoneLayoutBinding((LinearLayout) rootView, llTeleophone,
          tvCallPhone, tvContactName, tvContactPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
