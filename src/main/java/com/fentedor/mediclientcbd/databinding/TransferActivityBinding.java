/*
 * Wraps the transfer_activity layout, whose RelativeLayout root holds a StateButton, two EditText
 * fields, a scan image, a ScrollView, three text views and an included top bar. bind resolves the
 * nine children in a fixed order. For the included title, it finds the view and wraps it with
 * TopBarBinding.bind, so callers reach the bar through a nested binding rather than a raw view.
 * Both inflate overloads end in bind, and the private constructor is reached only from there.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class TransferActivityBinding {
  /**
   * The root here is a RelativeLayout, not a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btnDetermine;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This holds a nested binding built from the view with id title, not the view itself.
   */
  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvTip;

  private TransferActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btnDetermine, @NonNull EditText edtAddress, @NonNull EditText edtNumber,
      @NonNull ImageView ivScan, @NonNull ScrollView scrollView, @NonNull TopBarBinding title,
      @NonNull TextView tvAll, @NonNull TextView tvAvailable, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnDetermine = btnDetermine;
    this.edtAddress = edtAddress;
    this.edtNumber = edtNumber;
    this.ivScan = ivScan;
    this.scrollView = scrollView;
    this.title = title;
    this.tvAll = tvAll;
    this.tvAvailable = tvAvailable;
    this.tvTip = tvTip;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root; addView
    // attaches it afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.transfer_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.btn_determine;
      StateButton btnDetermine = ViewBindings.findChildViewById(rootView, R.id.btn_determine);
      if (btnDetermine == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, R.id.edt_address);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, R.id.edt_number);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, R.id.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }
      // The included view is handed to TopBarBinding.bind before tv_all is looked up. Any
      // exception from that call propagates straight out, skipping the missing-view message below
      // and the checks on the remaining text views.
      TopBarBinding titleBinding = TopBarBinding.bind(title);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, R.id.tv_all);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, R.id.tv_available);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast is to RelativeLayout; a root of another type throws ClassCastException even
      // when every child was found.
      return new TransferActivityBinding((RelativeLayout) rootView, btnDetermine, edtAddress,
          edtNumber, ivScan, scrollView, titleBinding, tvAll, tvAvailable, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
