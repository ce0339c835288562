/*
 * Gives typed access to the single text view inside the item_debug_list_layout resource, whose
 * root is a LinearLayout. inflate builds the tree and passes it to bind, which finds tv_name once
 * and stores it, or throws if it is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDebugListLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  private ItemDebugListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_debug_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugListLayoutBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block: the id goes straight into the lookup
    // and is reused for the error message.
    TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a LinearLayout; any other root type fails with
    // ClassCastException.
    return new ItemDebugListLayoutBinding((LinearLayout) rootView, tvName);
  }
}
