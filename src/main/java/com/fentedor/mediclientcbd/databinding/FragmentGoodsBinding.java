/*
 * Wraps the fragment_goods layout, whose root is a RelativeLayout, and exposes its single goods
 * list. inflate creates the tree and calls bind, which finds the list by ID or throws a
 * NullPointerException naming rv_goods.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGoodsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView rvGoods;

  private FragmentGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView rvGoods) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching leaves the decision to the manual addView below.
    // A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, R.id.rv_goods is the only ID that can reach the throw.
    missingId: {
      id = R.id.rv_goods;
      XRecyclerView rvGoods = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new FragmentGoodsBinding((RelativeLayout) rootView, rvGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
