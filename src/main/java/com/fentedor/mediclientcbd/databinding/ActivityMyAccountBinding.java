/*
 * Gives typed access to the LinearLayout root of layout activity_my_account together with its
 * StateButton and XRecyclerView. Inflating goes through bind, which resolves both children by id
 * and throws when either is absent, so a built instance holds no null views.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnAdd;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnAdd,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout's own root comes back; attaching happens just
    // below.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // btn_add is looked up before xRecyclerView, so if both are missing btn_add is the one
    // reported.
    missingId: {
      id = R.id.btn_add;
      StateButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMyAccountBinding((LinearLayout) rootView, btnAdd, xRecyclerView);
    }
    // getResourceName yields the id in package:type/name form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
