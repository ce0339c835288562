/*
 * Wraps the subscribe_lhp_activity layout, giving direct handles to its RecyclerView list and the
 * tv_proportio text view under a LinearLayout root. The inflate overloads create the tree and
 * delegate to bind. bind resolves rv_list first and then tv_proportio, so it can also be reused on
 * a tree inflated elsewhere.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class SubscribeLhpActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvProportio;

  private SubscribeLhpActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvProportio) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvProportio = tvProportio;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeLhpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root from a container, and
    // the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeLhpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.subscribe_lhp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeLhpActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // Setting id before each lookup is what makes the report exact: if rv_list is found but
      // tv_proportio is not, id still holds R.id.tv_proportio when the break reaches the throw.
      id = R.id.tv_proportio;
      TextView tvProportio = ViewBindings.findChildViewById(rootView, R.id.tv_proportio);
      if (tvProportio == null) {
        break missingId;
      }

      return new SubscribeLhpActivityBinding((LinearLayout) rootView, rvList, tvProportio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
