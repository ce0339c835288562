/*
 * Binds the loading layout, a LinearLayout with one text view, to a typed field.
 * VaryViewHelperController.showLoading inflates the same item_loading layout.
 */
package com.zallalio.common.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.R;

import androidx.viewbinding.ViewBindings;

public final class ItemLoadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoading;

  private ItemLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.tvLoading = tvLoading;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingBinding bind(@NonNull View rootView) {
    // The single required child is checked inline. If tvLoading is absent, the exception message
    // carries its resource name.
    int id = R.id.tvLoading;
    TextView tvLoading = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvLoading == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes a LinearLayout root.
    return new ItemLoadingBinding((LinearLayout) rootView, tvLoading);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added to parent only when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
