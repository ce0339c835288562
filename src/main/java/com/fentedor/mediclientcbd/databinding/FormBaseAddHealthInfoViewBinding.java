/*
 * Wraps the health-info form layout so callers reach its views through typed, final fields instead
 * of repeated lookups by ID. The two inflate methods build the view tree from
 * R.layout.form_base_add_health_info_view and pass its root to bind. bind finds every required
 * child under that root by ID, wraps the included look-more section in its own binding, and hands
 * everything to the private constructor. bind can also be called alone on a view tree inflated
 * elsewhere. If any required child is absent, no binding is built and a NullPointerException names
 * the first missing resource.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

/**
 * Holds one final reference per required child of the layout. Every field is assigned once in the
 * constructor, which only bind calls, so a finished instance never holds a null view.
 */
public final class FormBaseAddHealthInfoViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout. It is private and is exposed through
   * getRoot, which is what a caller adds to a screen or returns as a content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtAllergyHistory;

  @NonNull
  public final EditText edtBloodPressure1;

  @NonNull
  public final EditText edtBloodPressure2;

  @NonNull
  public final EditText edtTemperature;

  @NonNull
  public final EditText edtVisitDoctor;

  @NonNull
  public final EditText edtVisitMechanism;

  @NonNull
  public final EditText edtVisitOffices;

  @NonNull
  public final EditText edtWeight;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so one
   * call can show or hide that set of fields together.
   */
  @NonNull
  public final Group groupTemperature;

  @NonNull
  public final View healthInfoLine;

  @NonNull
  public final View healthInfoLine1;

  @NonNull
  public final View healthInfoLine2;

  @NonNull
  public final View healthInfoLine3;

  @NonNull
  public final View healthInfoLine4;

  @NonNull
  public final View healthInfoLine5;

  @NonNull
  public final View healthInfoLine6;

  @NonNull
  public final View healthInfoLine7;

  @NonNull
  public final View healthInfoLine8;

  @NonNull
  public final View healthInfoLineWeight;

  /**
   * Typed as the nested binding rather than as a plain View, so callers reach the included
   * section's own children through this field without a second lookup.
   */
  @NonNull
  public final IncludeFormBaseLookMoreViewBinding healthLookMoreView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final TagFlowLayout layoutSymptom;

  @NonNull
  public final TextView tvAllergyHistory;

  @NonNull
  public final TextView tvBloodPressure;

  @NonNull
  public final TextView tvBloodPressure1;

  @NonNull
  public final TextView tvBloodPressure2;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final TextView tvSymptomTip;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVisitDoctor;

  @NonNull
  public final TextView tvVisitMechanism;

  @NonNull
  public final TextView tvVisitOffices;

  @NonNull
  public final TextView tvVisitTime;

  @NonNull
  public final TextView tvVisitTimeTip;

  @NonNull
  public final TextView tvWeight;

  private FormBaseAddHealthInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtAllergyHistory, @NonNull EditText edtBloodPressure1,
      @NonNull EditText edtBloodPressure2, @NonNull EditText edtTemperature,
      @NonNull EditText edtVisitDoctor, @NonNull EditText edtVisitMechanism,
      @NonNull EditText edtVisitOffices, @NonNull EditText edtWeight, @NonNull Group groupTemperature,
      @NonNull View healthInfoLine, @NonNull View healthInfoLine1, @NonNull View healthInfoLine2,
      @NonNull View healthInfoLine3, @NonNull View healthInfoLine4, @NonNull View healthInfoLine5,
      @NonNull View healthInfoLine6, @NonNull View healthInfoLine7, @NonNull View healthInfoLine8,
      @NonNull View healthInfoLineWeight,
      @NonNull IncludeFormBaseLookMoreViewBinding healthLookMoreView, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutContent, @NonNull TagFlowLayout layoutSymptom,
      @NonNull TextView tvAllergyHistory, @NonNull TextView tvBloodPressure,
      @NonNull TextView tvBloodPressure1, @NonNull TextView tvBloodPressure2,
      @NonNull TextView tvSymptom, @NonNull TextView tvSymptomTip, @NonNull TextView tvTemperature,
      @NonNull TextView tvTitle, @NonNull TextView tvVisitDoctor,
      @NonNull TextView tvVisitMechanism, @NonNull TextView tvVisitOffices,
      @NonNull TextView tvVisitTime, @NonNull TextView tvVisitTimeTip, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.edtAllergyHistory = edtAllergyHistory;
    this.edtBloodPressure1 = edtBloodPressure1;
    this.edtBloodPressure2 = edtBloodPressure2;
    this.edtTemperature = edtTemperature;
    this.edtVisitDoctor = edtVisitDoctor;
    this.edtVisitMechanism = edtVisitMechanism;
    this.edtVisitOffices = edtVisitOffices;
    this.edtWeight = edtWeight;
    this.groupTemperature = groupTemperature;
    this.healthInfoLine = healthInfoLine;
    this.healthInfoLine1 = healthInfoLine1;
    this.healthInfoLine2 = healthInfoLine2;
    this.healthInfoLine3 = healthInfoLine3;
    this.healthInfoLine4 = healthInfoLine4;
    this.healthInfoLine5 = healthInfoLine5;
    this.healthInfoLine6 = healthInfoLine6;
    this.healthInfoLine7 = healthInfoLine7;
    this.healthInfoLine8 = healthInfoLine8;
    this.healthInfoLineWeight = healthInfoLineWeight;
    this.healthLookMoreView = healthLookMoreView;
    this.ivArrow = ivArrow;
    this.layoutContent = layoutContent;
    this.layoutSymptom = layoutSymptom;
    this.tvAllergyHistory = tvAllergyHistory;
    this.tvBloodPressure = tvBloodPressure;
    this.tvBloodPressure1 = tvBloodPressure1;
    this.tvBloodPressure2 = tvBloodPressure2;
    this.tvSymptom = tvSymptom;
    this.tvSymptomTip = tvSymptomTip;
    this.tvTemperature = tvTemperature;
    this.tvTitle = tvTitle;
    this.tvVisitDoctor = tvVisitDoctor;
    this.tvVisitMechanism = tvVisitMechanism;
    this.tvVisitOffices = tvVisitOffices;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitTimeTip = tvVisitTimeTip;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the same instance on every call. It is the top of the tree that the other fields point
   * into.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout parameters from the XML therefore cannot be
   * resolved against a container, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FormBaseAddHealthInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it directly.
   */
  @NonNull
  public static FormBaseAddHealthInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. With true, LayoutInflater returns the parent instead
    // of the new root, so bind would search the wrong view. Passing parent still lets the root's
    // layout parameters be created for that container type.
    View root = inflater.inflate(R.layout.form_base_add_health_info_view, parent, false);
    // Attaching is done here by hand, after inflation and before bind. The order does not change
    // what bind finds, because all lookups are made inside root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes this call throw, even after root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs. The root itself must also be a
   * ConstraintLayout, or the final cast fails with ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static FormBaseAddHealthInfoViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block exits early on the first null lookup. The label shares its name with the
    // String local declared after the block, which Java allows because labels and variables live
    // in separate namespaces.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the ID that failed.
      // The order of the checks decides which name is reported: if both edt_temperature and
      // tv_weight are absent, the message names edt_temperature, because it is checked first.
      id = R.id.edt_allergy_history;
      EditText edtAllergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (edtAllergyHistory == null) {
        break missingId;
      }

      id = R.id.edt_blood_pressure1;
      EditText edtBloodPressure1 = ViewBindings.findChildViewById(rootView, id);
      if (edtBloodPressure1 == null) {
        break missingId;
      }

      id = R.id.edt_blood_pressure2;
      EditText edtBloodPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (edtBloodPressure2 == null) {
        break missingId;
      }

      id = R.id.edt_temperature;
      EditText edtTemperature = ViewBindings.findChildViewById(rootView, id);
      if (edtTemperature == null) {
        break missingId;
      }

      id = R.id.edt_visit_doctor;
      EditText edtVisitDoctor = ViewBindings.findChildViewById(rootView, id);
      if (edtVisitDoctor == null) {
        break missingId;
      }

      id = R.id.edt_visit_mechanism;
      EditText edtVisitMechanism = ViewBindings.findChildViewById(rootView, id);
      if (edtVisitMechanism == null) {
        break missingId;
      }

      id = R.id.edt_visit_offices;
      EditText edtVisitOffices = ViewBindings.findChildViewById(rootView, id);
      if (edtVisitOffices == null) {
        break missingId;
      }

      id = R.id.edt_weight;
      EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.group_temperature;
      Group groupTemperature = ViewBindings.findChildViewById(rootView, id);
      if (groupTemperature == null) {
        break missingId;
      }

      id = R.id.health_info_line;
      View healthInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine == null) {
        break missingId;
      }

      id = R.id.health_info_line1;
      View healthInfoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine1 == null) {
        break missingId;
      }

      id = R.id.health_info_line2;
      View healthInfoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine2 == null) {
        break missingId;
      }

      id = R.id.health_info_line3;
      View healthInfoLine3 = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine3 == null) {
        break missingId;
      }

      id = R.id.health_info_line4;
      View healthInfoLine4 = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine4 == null) {
        break missingId;
      }

      id = R.id.health_info_line5;
      View healthInfoLine5 = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine5 == null) {
        break missingId;
      }

      id = R.id.health_info_line6;
      View healthInfoLine6 = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine6 == null) {
        break missingId;
      }

      id = R.id.health_info_line7;
      View healthInfoLine7 = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine7 == null) {
        break missingId;
      }

      id = R.id.health_info_line8;
      View healthInfoLine8 = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLine8 == null) {
        break missingId;
      }

      id = R.id.health_info_line_weight;
      View healthInfoLineWeight = ViewBindings.findChildViewById(rootView, id);
      if (healthInfoLineWeight == null) {
        break missingId;
      }

      id = R.id.health_look_more_view;
      // The include tag's ID is looked up like any other child, and the found view becomes the
      // root handed to the nested binding.
      View healthLookMoreView = ViewBindings.findChildViewById(rootView, id);
      if (healthLookMoreView == null) {
        break missingId;
      }
      // The nested bind runs inside this method, so if it throws, that exception leaves here
      // before the remaining children are checked.
      IncludeFormBaseLookMoreViewBinding binding_healthLookMoreView = IncludeFormBaseLookMoreViewBinding.bind(healthLookMoreView);

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_symptom;
      TagFlowLayout layoutSymptom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymptom == null) {
        break missingId;
      }

      id = R.id.tv_allergy_history;
      TextView tvAllergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyHistory == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure;
      TextView tvBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure1;
      TextView tvBloodPressure1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure1 == null) {
        break missingId;
      }

      id = R.id.tv_blood_pressure2;
      TextView tvBloodPressure2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodPressure2 == null) {
        break missingId;
      }

      id = R.id.tv_symptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      id = R.id.tv_symptom_tip;
      TextView tvSymptomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomTip == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_visit_doctor;
      TextView tvVisitDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitDoctor == null) {
        break missingId;
      }

      id = R.id.tv_visit_mechanism;
      TextView tvVisitMechanism = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitMechanism == null) {
        break missingId;
      }

      id = R.id.tv_visit_offices;
      TextView tvVisitOffices = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitOffices == null) {
        break missingId;
      }

      id = R.id.tv_visit_time;
      TextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tv_visit_time_tip;
      TextView tvVisitTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The argument order must match the
      // constructor's parameter order exactly, since several neighbouring parameters share a type
      // and a swap would still compile.
      return new FormBaseAddHealthInfoViewBinding((ConstraintLayout) rootView, edtAllergyHistory,
          edtBloodPressure1, edtBloodPressure2, edtTemperature, edtVisitDoctor, edtVisitMechanism,
          edtVisitOffices, edtWeight, groupTemperature, healthInfoLine, healthInfoLine1,
          healthInfoLine2, healthInfoLine3, healthInfoLine4, healthInfoLine5, healthInfoLine6,
          healthInfoLine7, healthInfoLine8, healthInfoLineWeight, binding_healthLookMoreView,
          ivArrow, layoutContent, layoutSymptom, tvAllergyHistory, tvBloodPressure, tvBloodPressure1,
          tvBloodPressure2, tvSymptom, tvSymptomTip, tvTemperature, tvTitle, tvVisitDoctor,
          tvVisitMechanism, tvVisitOffices, tvVisitTime, tvVisitTimeTip, tvWeight);
    }
    // Turns the integer ID into its full resource name, so the message shows the layout ID text
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view. Callers catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
