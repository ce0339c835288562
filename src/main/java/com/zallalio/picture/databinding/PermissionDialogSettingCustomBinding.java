/*
 * Holds the three TextViews of the permission_dialog_setting_custom layout under a LinearLayout
 * root. inflate builds the tree and calls bind, and bind can also take a root inflated elsewhere.
 * bind looks up tv_clear, tv_company and tv_title_setting in order and builds the binding only
 * when all three are found, otherwise throwing a NullPointerException that names the first missing
 * id.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.picture.R;

import androidx.viewbinding.ViewBindings;

public final class PermissionDialogSettingCustomBinding implements ViewBinding {
  /**
   * The LinearLayout root handed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitleSetting;

  private PermissionDialogSettingCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClear, @NonNull TextView tvCompany, @NonNull TextView tvTitleSetting) {
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvCompany = tvCompany;
    this.tvTitleSetting = tvTitleSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogSettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; addView below attaches the root and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_dialog_setting_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogSettingCustomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with tv_company absent, tv_clear is found, the second lookup breaks out, and the
    // message names tv_company without tv_title_setting being searched.
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_title_setting;
      TextView tvTitleSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetting == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PermissionDialogSettingCustomBinding((LinearLayout) rootView, tvClear, tvCompany,
          tvTitleSetting);
    }
    // id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
