/*
 * Binds the fragment_home layout, which has a RelativeLayout root, to typed fields for its ten
 * child views: a nested layout, four image buttons, a circular image, a role switch, an image, the
 * home function area and the refresh container. inflate produces the tree and hands the root to
 * bind. bind fetches the children one by one in field order and returns a holder only when all ten
 * are found. The first missing view halts the search and is named in a NullPointerException. The
 * holder keeps the views it is given and does no other work.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SwitchHomeRoleButton;
import com.fentedor.mediclientcbd.widget.home.HomeFunctionView;

import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aiLayout;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnCustomer;

  @NonNull
  public final ImageButton btnMessage;

  @NonNull
  public final ImageButton btnMore;

  @NonNull
  public final CircleImageView btnPerson;

  @NonNull
  public final SwitchHomeRoleButton btnSwitch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HomeFunctionView llHomeBody;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  /**
   * Private, so the only way to obtain an instance is through bind, whose checks ensure all ten
   * view arguments are non-null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aiLayout,
      @NonNull ImageButton btnAdd, @NonNull ImageButton btnCustomer,
      @NonNull ImageButton btnMessage, @NonNull ImageButton btnMore,
      @NonNull CircleImageView btnPerson, @NonNull SwitchHomeRoleButton btnSwitch,
      @NonNull ImageView imageView, @NonNull HomeFunctionView llHomeBody,
      @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.aiLayout = aiLayout;
    this.btnAdd = btnAdd;
    this.btnCustomer = btnCustomer;
    this.btnMessage = btnMessage;
    this.btnMore = btnMore;
    this.btnPerson = btnPerson;
    this.btnSwitch = btnSwitch;
    this.imageView = imageView;
    this.llHomeBody = llHomeBody;
    this.xRefreshLayout = xRefreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller decides where the
    // returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the inflated root, which bind
    // needs. parent only contributes layout parameters and is attached below when asked, which
    // requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a lookup returns null the break carries the
    // failing ID out. For example, with ai_layout through btn_person present and btn_switch
    // absent, the throw reports R.id.btn_switch, and imageView, ll_home_body and xRefreshLayout
    // are never searched.
    missingId: {
      id = R.id.ai_layout;
      RelativeLayout aiLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (aiLayout == null) {
        break missingId;
      }

      id = R.id.btn_add;
      ImageButton btnAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_customer;
      ImageButton btnCustomer = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCustomer == null) {
        break missingId;
      }

      id = R.id.btn_message;
      ImageButton btnMessage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageButton btnMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_person;
      // Each cast assumes the view with that ID has the declared class. A mismatch throws
      // ClassCastException rather than the missing-view error.
      CircleImageView btnPerson = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      SwitchHomeRoleButton btnSwitch = (SwitchHomeRoleButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_home_body;
      HomeFunctionView llHomeBody = (HomeFunctionView) ViewBindings.findChildViewById(rootView, id);
      if (llHomeBody == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after every child is confirmed.
      return new FragmentHomeBinding((RelativeLayout) rootView, aiLayout, btnAdd, btnCustomer,
          btnMessage, btnMore, btnPerson, btnSwitch, imageView, llHomeBody, xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
