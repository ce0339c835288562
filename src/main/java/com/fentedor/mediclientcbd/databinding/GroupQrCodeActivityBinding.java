/*
 * Binds the group_qr_code_activity layout: an ImageView, a ShapeLinearLayout and a TextView under
 * a LinearLayout root. inflate creates the tree and passes its root to bind. bind searches
 * iv_qrcode, ll_qrocde and tv_name in that order and builds the object only when each is found;
 * otherwise it throws a NullPointerException naming the first failure.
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
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.fentedor.mediclientcbd.R;

public final class GroupQrCodeActivityBinding {
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ShapeLinearLayout llQrocde;

  @NonNull
  public final TextView tvName;

  private GroupQrCodeActivityBinding(LinearLayout rootView, ImageView ivQrcode,
      ShapeLinearLayout llQrocde, TextView tvName) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.llQrocde = llQrocde;
    this.tvName = tvName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, the root's XML layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by addView below rather than by the inflater, so attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.group_qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupQrCodeActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Each assignment to id comes before its search. If ll_qrocde is absent, id still holds
    // ll_qrocde at the break, and tv_name is never searched.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_qrocde;
      // The lookup is typed, so the view with this id must be a ShapeLinearLayout, not a plain
      // LinearLayout.
      ShapeLinearLayout llQrocde = ViewBindings.findChildViewById(rootView, id);
      if (llQrocde == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed; the cast requires a LinearLayout
      // root.
      return new GroupQrCodeActivityBinding((LinearLayout) rootView, ivQrcode, llQrocde, tvName);
    }
    // Converts the id into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
