/*
 * Binds the audit_result_activity layout: a LinearLayout root with a StateButton, an ImageView and
 * two TextViews, all required. Both inflate overloads delegate to bind, which finds each view by
 * id in the order btn_modify, iv_icon, tv_result, tv_status_msg and stops at the first one absent.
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

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class AuditResultActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnModify;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatusMsg;

  /**
   * Private, so each instance comes from bind with all four views present.
   */
  private AuditResultActivityBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnModify, @NonNull ImageView ivIcon, @NonNull TextView tvResult,
      @NonNull TextView tvStatusMsg) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.ivIcon = ivIcon;
    this.tvResult = tvResult;
    this.tvStatusMsg = tvStatusMsg;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuditResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuditResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root instead of the parent, which bind needs as
    // the LinearLayout to cast.
    View root = inflater.inflate(R.layout.audit_result_activity, parent, false);
    if (attachToParent) {
      // Runs only with attachToParent true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuditResultActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_modify;
      StateButton btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_status_msg;
      TextView tvStatusMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException, not the
      // missing-view NullPointerException below.
      return new AuditResultActivityBinding((LinearLayout) rootView, btnModify, ivIcon, tvResult,
          tvStatusMsg);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
