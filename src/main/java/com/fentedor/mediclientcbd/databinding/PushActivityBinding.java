/*
 * Inflates the push_activity layout and exposes its LinearLayout root plus a StateButton, a
 * RecyclerView and two TextViews as final fields. Both inflate overloads end in bind, which checks
 * the four ids in a fixed order and throws on the first one not found under the root.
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

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PushActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final RecyclerView rvAliasList;

  @NonNull
  public final TextView tvAliasToken;

  @NonNull
  public final TextView tvCopy;

  private PushActivityBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnSubmit,
      @NonNull RecyclerView rvAliasList, @NonNull TextView tvAliasToken, @NonNull TextView tvCopy) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.rvAliasList = rvAliasList;
    this.tvAliasToken = tvAliasToken;
    this.tvCopy = tvCopy;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.push_activity, parent, false);
    // Attaching here rather than inside LayoutInflater.inflate means the parent still supplies
    // layout params for the root even when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up and leaves the block on null, so the code after
    // the block reports the id that failed. A layout lacking both tv_alias_token and tv_copy
    // reports tv_alias_token, since it is checked first.
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_alias_list;
      RecyclerView rvAliasList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAliasList == null) {
        break missingId;
      }

      id = R.id.tv_alias_token;
      TextView tvAliasToken = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAliasToken == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; calling bind on a root of another type
      // throws ClassCastException here.
      return new PushActivityBinding((LinearLayout) rootView, btnSubmit, rvAliasList, tvAliasToken,
          tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
