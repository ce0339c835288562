/*
 * Binds the custom_home_doctor_work_widget layout, whose root is a CardView, to eleven typed child
 * views held in final fields. inflate creates the view tree and passes it to bind. bind looks up
 * each id in turn and either builds the object or throws, naming the first absent view. The fields
 * are set once in the constructor and nothing here changes them afterwards.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class CustomHomeDoctorWorkWidgetBinding {
  /**
   * The layout's top view, cast from the argument of bind. A root of any other class stops bind
   * with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivPortrait;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPatient;

  @NonNull
  public final TextView llPatientText;

  @NonNull
  public final LinearLayout llPortrait;

  @NonNull
  public final LinearLayout llTeam;

  @NonNull
  public final TextView tvAcademicActivity;

  @NonNull
  public final TextView tvDocName;

  @NonNull
  public final TextView tvMyAnalysisData;

  @NonNull
  public final TextView tvMyAssistant;

  @NonNull
  public final TextView tvMyTaskData;

  /**
   * Stores the arguments without checks, because bind calls it only after every view has been
   * found.
   */
  private CustomHomeDoctorWorkWidgetBinding(@NonNull CardView rootView,
      @NonNull CircleImageView ivPortrait, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPatient, @NonNull TextView llPatientText,
      @NonNull LinearLayout llPortrait, @NonNull LinearLayout llTeam,
      @NonNull TextView tvAcademicActivity, @NonNull TextView tvDocName,
      @NonNull TextView tvMyAnalysisData, @NonNull TextView tvMyAssistant,
      @NonNull TextView tvMyTaskData) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.llOrder = llOrder;
    this.llPatient = llPatient;
    this.llPatientText = llPatientText;
    this.llPortrait = llPortrait;
    this.llTeam = llTeam;
    this.tvAcademicActivity = tvAcademicActivity;
    this.tvDocName = tvDocName;
    this.tvMyAnalysisData = tvMyAnalysisData;
    this.tvMyAssistant = tvMyAssistant;
    this.tvMyTaskData = tvMyTaskData;
  }

  /**
   * Gives back the CardView root so callers can attach or show the whole widget.
   */
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHomeDoctorWorkWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHomeDoctorWorkWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the CardView root. The inflater never
    // attaches, so the returned view is the card and not the parent.
    View root = inflater.inflate(R.layout.custom_home_doctor_work_widget, parent, false);
    // With true, parent must be non-null. The card is added as the parent's last child before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHomeDoctorWorkWidgetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. After a break it still names the view that was not
    // found.
    int id;
    // The eleven lookups run in field order, and the first null one ends the block early. For
    // example, a missing tv_doc_name leaves tv_my_analysis_data, tv_my_assistant and
    // tv_my_task_data unchecked.
    missingId: {
      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_patient;
      LinearLayout llPatient = ViewBindings.findChildViewById(rootView, id);
      if (llPatient == null) {
        break missingId;
      }

      id = R.id.ll_patient_text;
      TextView llPatientText = ViewBindings.findChildViewById(rootView, id);
      if (llPatientText == null) {
        break missingId;
      }

      id = R.id.ll_portrait;
      LinearLayout llPortrait = ViewBindings.findChildViewById(rootView, id);
      if (llPortrait == null) {
        break missingId;
      }

      id = R.id.ll_team;
      LinearLayout llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
        break missingId;
      }

      id = R.id.tv_academic_activity;
      TextView tvAcademicActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvAcademicActivity == null) {
        break missingId;
      }

      id = R.id.tv_doc_name;
      TextView tvDocName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocName == null) {
        break missingId;
      }

      id = R.id.tv_my_analysis_data;
      TextView tvMyAnalysisData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnalysisData == null) {
        break missingId;
      }

      id = R.id.tv_my_assistant;
      TextView tvMyAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAssistant == null) {
        break missingId;
      }

      id = R.id.tv_my_task_data;
      TextView tvMyTaskData = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTaskData == null) {
        break missingId;
      }

      // Reached only when all eleven views were found, so every field of the new object is
      // non-null.
      return new CustomHomeDoctorWorkWidgetBinding((CardView) rootView, ivPortrait, llOrder,
          llPatient, llPatientText, llPortrait, llTeam, tvAcademicActivity, tvDocName,
          tvMyAnalysisData, tvMyAssistant, tvMyTaskData);
    }
    // getResourceName maps the leftover id to its full resource name for the message. The
    // exception thrown is a NullPointerException that carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
