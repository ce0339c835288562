/*
 * Binds the activity_edit_medicine_layout layout, whose root is a NestedScrollView, to thirteen
 * typed children and one nested binding. inflate creates the tree and calls bind. bind resolves
 * each id in a fixed order and throws with the resource name of the first absent one. The top_bar
 * child is not stored as a view; bind passes it to TopBarBinding.bind, and the resulting binding
 * becomes the topBar field.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

import topbar.TopBarBinding;

public final class ActivityEditMedicineLayoutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a NestedScrollView rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtMedicineTotalNum;

  @NonNull
  public final EditText edtOneTimeNum;

  @NonNull
  public final ShapeTextView stvSave;

  /**
   * The two TitleListView fields come from tlv_approach and tlv_usage.
   */
  @NonNull
  public final TitleListView tlvApproach;

  @NonNull
  public final TitleListView tlvUsage;

  /**
   * Holds a binding, not a view, so the top bar's own children are reached through this object.
   */
  @NonNull
  public final TopBarBinding topBar;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvMedicineName;

  @NonNull
  public final TextView tvMedicineNameTip;

  @NonNull
  public final TextView tvMedicineTotalNum;

  @NonNull
  public final TextView tvOneTimeNum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitTip;

  /**
   * Called only from bind with already-checked arguments; topBar is the nested binding, not the
   * raw top_bar view.
   */
  private ActivityEditMedicineLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText edtDay, @NonNull EditText edtMedicineTotalNum,
      @NonNull EditText edtOneTimeNum, @NonNull ShapeTextView stvSave,
      @NonNull TitleListView tlvApproach, @NonNull TitleListView tlvUsage,
      @NonNull TopBarBinding topBar, @NonNull TextView tvDays, @NonNull TextView tvMedicineName,
      @NonNull TextView tvMedicineNameTip, @NonNull TextView tvMedicineTotalNum,
      @NonNull TextView tvOneTimeNum, @NonNull TextView tvUnit, @NonNull TextView tvUnitTip) {
    this.rootView = rootView;
    this.edtDay = edtDay;
    this.edtMedicineTotalNum = edtMedicineTotalNum;
    this.edtOneTimeNum = edtOneTimeNum;
    this.stvSave = stvSave;
    this.tlvApproach = tlvApproach;
    this.tlvUsage = tlvUsage;
    this.topBar = topBar;
    this.tvDays = tvDays;
    this.tvMedicineName = tvMedicineName;
    this.tvMedicineNameTip = tvMedicineNameTip;
    this.tvMedicineTotalNum = tvMedicineTotalNum;
    this.tvOneTimeNum = tvOneTimeNum;
    this.tvUnit = tvUnit;
    this.tvUnitTip = tvUnitTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Same instance that bind received and cast to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static ActivityEditMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMedicineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root. Attaching happens only
    // through addView below, so bind always sees the NestedScrollView root.
    View root = inflater.inflate(R.layout.activity_edit_medicine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMedicineLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break here carries the failing id out of the block, and lookups after it never run.
    missingId: {
      id = R.id.edt_day;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edt_medicine_total_num;
      EditText edtMedicineTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (edtMedicineTotalNum == null) {
        break missingId;
      }

      id = R.id.edt_one_time_num;
      EditText edtOneTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (edtOneTimeNum == null) {
        break missingId;
      }

      id = R.id.stv_save;
      ShapeTextView stvSave = ViewBindings.findChildViewById(rootView, id);
      if (stvSave == null) {
        break missingId;
      }

      id = R.id.tlv_approach;
      TitleListView tlvApproach = ViewBindings.findChildViewById(rootView, id);
      if (tlvApproach == null) {
        break missingId;
      }

      id = R.id.tlv_usage;
      TitleListView tlvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tlvUsage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Looked up as a plain View because its only use is as the root handed to
      // TopBarBinding.bind.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs before tv_days and the later ids are checked, so anything TopBarBinding.bind throws
      // surfaces ahead of a missing-view error for those ids.
      TopBarBinding binding_topBar = TopBarBinding.bind(topBar);

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_medicine_name;
      TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tv_medicine_name_tip;
      TextView tvMedicineNameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineNameTip == null) {
        break missingId;
      }

      id = R.id.tv_medicine_total_num;
      TextView tvMedicineTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_one_time_num;
      TextView tvOneTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Last lookup; the binding is built only when every lookup has succeeded.
      id = R.id.tv_unit_tip;
      TextView tvUnitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTip == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a NestedScrollView.
      return new ActivityEditMedicineLayoutBinding((NestedScrollView) rootView, edtDay,
          edtMedicineTotalNum, edtOneTimeNum, stvSave, tlvApproach, tlvUsage, binding_topBar, tvDays,
          tvMedicineName, tvMedicineNameTip, tvMedicineTotalNum, tvOneTimeNum, tvUnit, tvUnitTip);
    }
    // For example, a missing tv_unit gives "Missing required view with ID: <package>:id/tv_unit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
