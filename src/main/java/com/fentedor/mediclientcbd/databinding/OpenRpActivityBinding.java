/*
 * Wraps the open_rp_activity layout in one object. The layout is a LinearLayout root with eleven
 * required children: two ImageViews, a CircleImageView, two LinearLayouts and six TextViews. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order, stops at the first one missing and reports it. A returned instance therefore
 * has every field non-null, and getRoot gives back the same view that was inflated or bound.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class OpenRpActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icOpenRb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivPortrait;

  /**
   * llOpen and llUnOpen are both required, so the layout must contain both containers at once even
   * if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llUnOpen;

  @NonNull
  public final TextView tvAmmount;

  @NonNull
  public final TextView tvLockDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendRp;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way to build an instance and each field is set once from a view
   * it found.
   */
  private OpenRpActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView icOpenRb,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivPortrait,
      @NonNull LinearLayout llOpen, @NonNull LinearLayout llUnOpen, @NonNull TextView tvAmmount,
      @NonNull TextView tvLockDetails, @NonNull TextView tvName, @NonNull TextView tvSendRp,
      @NonNull TextView tvTip, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.icOpenRb = icOpenRb;
    this.ivClose = ivClose;
    this.ivPortrait = ivPortrait;
    this.llOpen = llOpen;
    this.llUnOpen = llUnOpen;
    this.tvAmmount = tvAmmount;
    this.tvLockDetails = tvLockDetails;
    this.tvName = tvName;
    this.tvSendRp = tvSendRp;
    this.tvTip = tvTip;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenRpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenRpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.open_rp_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenRpActivityBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // The labeled block replaces eleven separate throws. Each failed lookup breaks out to the
    // shared throw below, and id still holds the failed id. If ic_open_rb through ll_unOpen are
    // all found but tv_ammount is absent, the message names tv_ammount.
    missingId: {
      id = R.id.ic_open_rb;
      ImageView icOpenRb = ViewBindings.findChildViewById(rootView, id);
      if (icOpenRb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this id that is not a CircleImageView raises ClassCastException instead of the
      // missing-view exception.
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_unOpen;
      LinearLayout llUnOpen = ViewBindings.findChildViewById(rootView, id);
      if (llUnOpen == null) {
        break missingId;
      }

      id = R.id.tv_ammount;
      TextView tvAmmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmmount == null) {
        break missingId;
      }

      id = R.id.tv_lock_details;
      TextView tvLockDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send_rp;
      TextView tvSendRp = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRp == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root cast means only a LinearLayout root can be bound.
      return new OpenRpActivityBinding((LinearLayout) rootView, icOpenRb, ivClose, ivPortrait,
          llOpen, llUnOpen, tvAmmount, tvLockDetails, tvName, tvSendRp, tvTip, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
