/*
 * Binds the fragment_select_medicine layout, whose LinearLayout root holds two XRecyclerView lists
 * and a TextView. inflate creates the tree and hands its root to bind. bind resolves rv_services,
 * rv_types and tv_empty in that order and builds the object only when all three are found;
 * otherwise it throws a NullPointerException naming the id that failed.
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

public final class FragmentSelectMedicineBinding {
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvServices;

  @NonNull
  public final XRecyclerView rvTypes;

  @NonNull
  public final TextView tvEmpty;

  private FragmentSelectMedicineBinding(LinearLayout rootView, XRecyclerView rvServices,
      XRecyclerView rvTypes, TextView tvEmpty) {
    this.rootView = rootView;
    this.rvServices = rvServices;
    this.rvTypes = rvTypes;
    this.tvEmpty = tvEmpty;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's XML layout parameters are
    // not resolved and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below instead,
    // and that addView call fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectMedicineBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // The lookup order decides which id is reported. If rv_types and tv_empty are both absent, id
    // still holds rv_types when the break happens, so the message names rv_types.
    missingId: {
      id = R.id.rv_services;
      XRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rv_types;
      XRecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Every field passed here is non-null because each null result above exits the block first;
      // a root of any type other than LinearLayout fails this cast.
      return new FragmentSelectMedicineBinding((LinearLayout) rootView, rvServices, rvTypes,
          tvEmpty);
    }
    // Turns the numeric id into its resource name so the message identifies the view by the name
    // used in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
