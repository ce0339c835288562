/*
 * Wraps the permission_dialog_setting_custom layout in one object. The layout is a LinearLayout
 * root with three required TextViews. Both inflate overloads pass the inflated root to bind. bind
 * finds the three views by id in order and throws at the first one missing, so a returned binding
 * has all three fields set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class PermissionDialogSettingCustomBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvTitleSetting;

  /**
   * Private, so bind is the only path to an instance.
   */
  private PermissionDialogSettingCustomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClear, @NonNull TextView tvCompany, @NonNull TextView tvTitleSetting) {
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvCompany = tvCompany;
    this.tvTitleSetting = tvTitleSetting;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogSettingCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add the returned root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogSettingCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a true attachToParent is honoured by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.permission_dialog_setting_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogSettingCustomBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Lookups run in the order tv_clear, tv_company, tv_title_setting, with id updated before each
    // one. If only tv_company is missing, the message names tv_company and tv_title_setting is
    // never searched.
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_title_setting;
      TextView tvTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetting == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind rejects any other root type.
      return new PermissionDialogSettingCustomBinding((LinearLayout) rootView, tvClear, tvCompany,
          tvTitleSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
