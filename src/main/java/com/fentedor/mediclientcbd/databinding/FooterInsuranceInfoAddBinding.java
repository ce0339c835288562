/*
 * Wraps the footer_insurance_info_add layout, exposing its FrameLayout root and the continue-add
 * text. inflate builds the tree and passes the root to bind, which throws if tv_continue_add
 * cannot be found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class FooterInsuranceInfoAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContinueAdd;

  private FooterInsuranceInfoAddBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvContinueAdd) {
    this.rootView = rootView;
    this.tvContinueAdd = tvContinueAdd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterInsuranceInfoAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout attributes have no container to
    // form layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterInsuranceInfoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_insurance_info_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterInsuranceInfoAddBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // There is a single lookup, so only tv_continue_add can produce the error below.
    missingId: {
      id = R.id.tv_continue_add;
      TextView tvContinueAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueAdd == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, the type getRoot returns.
      return new FooterInsuranceInfoAddBinding((FrameLayout) rootView, tvContinueAdd);
    }
    // getResourceName gives the full package:type/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
