/*
 * Binds the item_environment_footer_layout layout, a LinearLayout whose one required child is a
 * StateButton from a common widget library. inflate builds the tree and passes it to bind, which
 * finds btn_switch once, stores it in a final field, and throws if it is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemEnvironmentFooterLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSwitch;

  private ItemEnvironmentFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSwitch) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnvironmentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvironmentFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_environment_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvironmentFooterLayoutBinding bind(@NonNull View rootView) {
    // The view with this id must be a StateButton; another view type fails this cast with
    // ClassCastException.
    StateButton btnSwitch = (StateButton) ViewBindings.findChildViewById(rootView, R.id.btn_switch);
    if (btnSwitch == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.btn_switch);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root itself must be a LinearLayout for this cast to succeed.
    return new ItemEnvironmentFooterLayoutBinding((LinearLayout) rootView, btnSwitch);
  }
}
