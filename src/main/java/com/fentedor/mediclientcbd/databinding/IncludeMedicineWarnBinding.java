/*
 * Binds the include_medicine_warn layout, a LinearLayout with four EditTexts and one TextView.
 * inflate produces the views, and bind finds each child by id, building the holder only when all
 * five are present. Otherwise bind throws, naming the first id it could not find. The fields are
 * final and public, so callers reach the input fields directly through them.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeMedicineWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDosage;

  @NonNull
  public final EditText etExactTime;

  @NonNull
  public final EditText etMedicineDays;

  @NonNull
  public final EditText etMedicineTimes;

  @NonNull
  public final TextView tvMedicinePeriod;

  private IncludeMedicineWarnBinding(@NonNull LinearLayout rootView, @NonNull EditText etDosage,
      @NonNull EditText etExactTime, @NonNull EditText etMedicineDays,
      @NonNull EditText etMedicineTimes, @NonNull TextView tvMedicinePeriod) {
    this.rootView = rootView;
    this.etDosage = etDosage;
    this.etExactTime = etExactTime;
    this.etMedicineDays = etMedicineDays;
    this.etMedicineTimes = etMedicineTimes;
    this.tvMedicinePeriod = tvMedicinePeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMedicineWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left unattached with default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMedicineWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.include_medicine_warn, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMedicineWarnBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // The five lookups run in the order the fields are declared. With et_dosage and
    // et_medicine_days both absent, the break happens at et_dosage and only that id appears in the
    // message.
    missingId: {
      id = R.id.et_dosage;
      EditText etDosage = ViewBindings.findChildViewById(rootView, id);
      if (etDosage == null) {
        break missingId;
      }

      id = R.id.et_exact_time;
      EditText etExactTime = ViewBindings.findChildViewById(rootView, id);
      if (etExactTime == null) {
        break missingId;
      }

      id = R.id.et_medicine_days;
      EditText etMedicineDays = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineDays == null) {
        break missingId;
      }

      id = R.id.et_medicine_times;
      EditText etMedicineTimes = ViewBindings.findChildViewById(rootView, id);
      if (etMedicineTimes == null) {
        break missingId;
      }

      id = R.id.tv_medicine_period;
      TextView tvMedicinePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicinePeriod == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new IncludeMedicineWarnBinding((LinearLayout) rootView, etDosage, etExactTime,
          etMedicineDays, etMedicineTimes, tvMedicinePeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
