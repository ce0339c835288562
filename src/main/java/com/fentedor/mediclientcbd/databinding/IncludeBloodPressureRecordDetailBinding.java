/*
 * Binds the include_blood_pressure_record_detail layout, a LinearLayout root holding two
 * TitleListView widgets. inflate creates the tree, and bind resolves both children and builds the
 * instance only when both are present.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

import androidx.viewbinding.ViewBindings;

public final class IncludeBloodPressureRecordDetailBinding {
  private final LinearLayout rootView;

  public final TitleListView tlvBloodPressureRecord;

  public final TitleListView tlvMeasureTime;

  /**
   * Private, so bind is the only source of instances and both list fields are always non-null.
   */
  private IncludeBloodPressureRecordDetailBinding(LinearLayout rootView,
      TitleListView tlvBloodPressureRecord, TitleListView tlvMeasureTime) {
    this.rootView = rootView;
    this.tlvBloodPressureRecord = tlvBloodPressureRecord;
    this.tlvMeasureTime = tlvMeasureTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IncludeBloodPressureRecordDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IncludeBloodPressureRecordDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.include_blood_pressure_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeBloodPressureRecordDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tlv_blood_pressure_record;
      TitleListView tlvBloodPressureRecord = ViewBindings.findChildViewById(rootView, id);
      if (tlvBloodPressureRecord == null) {
        break missingId;
      }

      id = R.id.tlv_measure_time;
      // Checked after tlv_blood_pressure_record, so when both are missing the error names only
      // that first id.
      TitleListView tlvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tlvMeasureTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout, and it
      // runs only after both lookups have passed.
      return new IncludeBloodPressureRecordDetailBinding((LinearLayout) rootView,
          tlvBloodPressureRecord, tlvMeasureTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
