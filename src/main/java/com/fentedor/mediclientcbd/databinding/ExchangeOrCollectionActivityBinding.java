/*
 * Keeps typed references to the copy button, QR-code image, reminder text and token text of the
 * exchange_or_collection_activity layout. Callers either inflate the layout or bind an existing
 * root. bind resolves the four children in a fixed order and then either builds the holder or
 * throws for the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ExchangeOrCollectionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnCopy;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvToken;

  private ExchangeOrCollectionActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnCopy, @NonNull ImageView ivQrcode, @NonNull TextView tvRemind,
      @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.ivQrcode = ivQrcode;
    this.tvRemind = tvRemind;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree, with no parent and no attaching.
   */
  @NonNull
  public static ExchangeOrCollectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeOrCollectionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call. When attachToParent is true, the root is added by
    // addView afterwards and still gets layout params built from parent.
    View root = inflater.inflate(R.layout.exchange_or_collection_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeOrCollectionActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    // Lookups run btn_copy, iv_qrcode, tv_remind, tv_token. If both the button and the token text
    // were absent, the error would name btn_copy, because the first null breaks out before later
    // ids are tried.
    missingId: {
      id = R.id.btn_copy;
      StateButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      return new ExchangeOrCollectionActivityBinding((LinearLayout) rootView, btnCopy, ivQrcode,
          tvRemind, tvToken);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
