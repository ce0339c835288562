/*
 * Wraps the root of the scan_qr_code_activity layout together with its one required ZXingView,
 * which bind finds by id; the inflate methods build that layout and feed its root to bind.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fentedor.mediclientcbd.R;

public final class ScanQrCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZXingView zxingview;

  private ScanQrCodeActivityBinding(@NonNull LinearLayout rootView, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanQrCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so it still gets parent-derived layout
    // parameters; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.scan_qr_code_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanQrCodeActivityBinding bind(@NonNull View rootView) {
    int id;
    // A missing zxingview leaves the block with id still set, and the code after it throws with
    // that id's resource name.
    missingId: {
      id = R.id.zxingview;
      ZXingView zxingview = ViewBindings.findChildViewById(rootView, id);
      if (zxingview == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ScanQrCodeActivityBinding((LinearLayout) rootView, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
