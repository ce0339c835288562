/*
 * Gives typed access to the LinearLayout root and five required child views of the
 * include_redpacket_freeze_layout layout. Both inflate overloads end in bind, which finds each
 * child by ID once, so callers read fields instead of repeating view lookups. An instance exists
 * only after all five lookups succeed, so each public field is final and non-null.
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

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.edittext.RedpacketDateEditText;
import com.suke.widget.SwitchButton;

public final class IncludeRedpacketFreezeLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RedpacketDateEditText edtMonth;

  @NonNull
  public final SwitchButton icSwitch;

  @NonNull
  public final LinearLayout llLockTime;

  @NonNull
  public final TextView tvLockTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private IncludeRedpacketFreezeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RedpacketDateEditText edtMonth, @NonNull SwitchButton icSwitch,
      @NonNull LinearLayout llLockTime, @NonNull TextView tvLockTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.edtMonth = edtMonth;
    this.icSwitch = icSwitch;
    this.llLockTime = llLockTime;
    this.tvLockTime = tvLockTime;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRedpacketFreezeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the inflated root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRedpacketFreezeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even with false so the inflater can build layout params for the root;
    // attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.include_redpacket_freeze_layout, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRedpacketFreezeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.edt_month;
      RedpacketDateEditText edtMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.ic_switch;
      SwitchButton icSwitch = ViewBindings.findChildViewById(rootView, id);
      if (icSwitch == null) {
        break missingId;
      }

      id = R.id.ll_lockTime;
      LinearLayout llLockTime = ViewBindings.findChildViewById(rootView, id);
      if (llLockTime == null) {
        break missingId;
      }

      id = R.id.tv_lockTime;
      TextView tvLockTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLockTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is never looked up, only cast, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      return new IncludeRedpacketFreezeLayoutBinding((LinearLayout) rootView, edtMonth, icSwitch,
          llLockTime, tvLockTime, tvUnit);
    }
    // id still holds the last ID tried, so only the first absent child is named; if ic_switch and
    // tv_unit are both absent, the message names ic_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
