/*
 * Binds item_contract_people_layout, a LinearLayout root with one TextView label. inflate creates
 * the tree and passes it to bind, which looks up tv_label and builds the binding, or throws an
 * exception naming tv_label when it is absent.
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
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemContractPeopleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLabel;

  private ItemContractPeopleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractPeopleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done below, so the returned binding always wraps the
    // inflated root.
    View root = inflater.inflate(R.layout.item_contract_people_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractPeopleLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing view ID.
    int id;
    missingId: {
      // This is the only lookup, so the only ID the exception below can report is tv_label.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemContractPeopleLayoutBinding((LinearLayout) rootView, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
