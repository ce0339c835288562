/*
 * Gives typed access to the eighteen children of the include_base_health_info layout under its
 * ConstraintLayout root: five plain Views, a nested ConstraintLayout, six TextViews, two
 * ImageViews, and the project widgets ScrollableEditText, ScrollableTextView and TitleListView.
 * bind resolves them one at a time in a fixed order and builds the instance only after every one
 * is found. A caller holding an instance can therefore use any field without a null check. The
 * inflate overloads only create the tree and pass it to bind, and bind also accepts a tree
 * inflated elsewhere.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.base.ScrollableEditText;
import com.fentedor.mediclientcbd.ui.form.base.ScrollableTextView;
import com.fentedor.mediclientcbd.widget.TitleListView;

import androidx.viewbinding.ViewBindings;

public final class IncludeBaseHealthInfoBinding {
  /**
   * Root of the bound tree; it is not public, and callers reach it through getRoot.
   */
  private final ConstraintLayout rootView;

  public final View baseHealthInfoLine;

  public final View baseHealthInfoLine1;

  public final View baseHealthInfoLine2;

  public final View baseHealthInfoLine3;

  public final View baseHealthInfoLine4;

  /**
   * A second ConstraintLayout found below the root, separate from rootView and from what getRoot
   * returns.
   */
  public final ConstraintLayout clHealthInfoLayout;

  /**
   * Declared as the project's ScrollableEditText, so the view at et_use_drug_history must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  public final ScrollableEditText etUseDrugHistory;

  public final ImageView ivHealthInfoMore;

  public final ImageView ivHealthInfoMoreTitle;

  /**
   * All three TitleListView fields share one class and differ only in the id bind used to find
   * each of them.
   */
  public final TitleListView tlvAllergy;

  public final TitleListView tlvDiseaseHistory;

  public final TitleListView tlvFamilyHistory;

  public final TextView tvBloodType;

  public final TextView tvHealthInfo;

  public final TextView tvHealthInfoMore;

  public final TextView tvSelectBloodType;

  public final TextView tvUseDrugHistory;

  public final ScrollableTextView tvUseDrugHistoryContent;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the argument order matches the field order and bind's call.
   */
  private IncludeBaseHealthInfoBinding(ConstraintLayout rootView, View baseHealthInfoLine,
      View baseHealthInfoLine1, View baseHealthInfoLine2, View baseHealthInfoLine3,
      View baseHealthInfoLine4, ConstraintLayout clHealthInfoLayout,
      ScrollableEditText etUseDrugHistory, ImageView ivHealthInfoMore,
      ImageView ivHealthInfoMoreTitle, TitleListView tlvAllergy, TitleListView tlvDiseaseHistory,
      TitleListView tlvFamilyHistory, TextView tvBloodType, TextView tvHealthInfo,
      TextView tvHealthInfoMore, TextView tvSelectBloodType, TextView tvUseDrugHistory,
      ScrollableTextView tvUseDrugHistoryContent) {
    this.rootView = rootView;
    this.baseHealthInfoLine = baseHealthInfoLine;
    this.baseHealthInfoLine1 = baseHealthInfoLine1;
    this.baseHealthInfoLine2 = baseHealthInfoLine2;
    this.baseHealthInfoLine3 = baseHealthInfoLine3;
    this.baseHealthInfoLine4 = baseHealthInfoLine4;
    this.clHealthInfoLayout = clHealthInfoLayout;
    this.etUseDrugHistory = etUseDrugHistory;
    this.ivHealthInfoMore = ivHealthInfoMore;
    this.ivHealthInfoMoreTitle = ivHealthInfoMoreTitle;
    this.tlvAllergy = tlvAllergy;
    this.tlvDiseaseHistory = tlvDiseaseHistory;
    this.tlvFamilyHistory = tlvFamilyHistory;
    this.tvBloodType = tvBloodType;
    this.tvHealthInfo = tvHealthInfo;
    this.tvHealthInfoMore = tvHealthInfoMore;
    this.tvSelectBloodType = tvSelectBloodType;
    this.tvUseDrugHistory = tvUseDrugHistory;
    this.tvUseDrugHistoryContent = tvUseDrugHistoryContent;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IncludeBaseHealthInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  public static IncludeBaseHealthInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than parent, and that
    // root is what bind must receive.
    View root = inflater.inflate(R.layout.include_base_health_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IncludeBaseHealthInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.base_health_info_line;
      View baseHealthInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (baseHealthInfoLine == null) {
        break missingId;
      }

      id = R.id.base_health_info_line1;
      View baseHealthInfoLine1 = ViewBindings.findChildViewById(rootView, id);
      if (baseHealthInfoLine1 == null) {
        break missingId;
      }

      id = R.id.base_health_info_line2;
      View baseHealthInfoLine2 = ViewBindings.findChildViewById(rootView, id);
      if (baseHealthInfoLine2 == null) {
        break missingId;
      }

      id = R.id.base_health_info_line3;
      View baseHealthInfoLine3 = ViewBindings.findChildViewById(rootView, id);
      if (baseHealthInfoLine3 == null) {
        break missingId;
      }

      id = R.id.base_health_info_line4;
      View baseHealthInfoLine4 = ViewBindings.findChildViewById(rootView, id);
      if (baseHealthInfoLine4 == null) {
        break missingId;
      }

      id = R.id.cl_health_info_layout;
      // The nested ConstraintLayout is looked up by id like any other child; only the outer root
      // is cast directly.
      ConstraintLayout clHealthInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (clHealthInfoLayout == null) {
        break missingId;
      }

      id = R.id.et_use_drug_history;
      ScrollableEditText etUseDrugHistory = ViewBindings.findChildViewById(rootView, id);
      if (etUseDrugHistory == null) {
        break missingId;
      }

      id = R.id.iv_health_info_more;
      ImageView ivHealthInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthInfoMore == null) {
        break missingId;
      }

      id = R.id.iv_health_info_more_title;
      ImageView ivHealthInfoMoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthInfoMoreTitle == null) {
        break missingId;
      }

      id = R.id.tlv_allergy;
      TitleListView tlvAllergy = ViewBindings.findChildViewById(rootView, id);
      if (tlvAllergy == null) {
        break missingId;
      }

      id = R.id.tlv_diseaseHistory;
      TitleListView tlvDiseaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlvDiseaseHistory == null) {
        break missingId;
      }

      id = R.id.tlv_family_history;
      TitleListView tlvFamilyHistory = ViewBindings.findChildViewById(rootView, id);
      if (tlvFamilyHistory == null) {
        break missingId;
      }

      id = R.id.tv_blood_type;
      TextView tvBloodType = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodType == null) {
        break missingId;
      }

      id = R.id.tv_health_info;
      TextView tvHealthInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthInfo == null) {
        break missingId;
      }

      id = R.id.tv_health_info_more;
      TextView tvHealthInfoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthInfoMore == null) {
        break missingId;
      }

      id = R.id.tv_select_blood_type;
      TextView tvSelectBloodType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBloodType == null) {
        break missingId;
      }

      id = R.id.tv_use_drug_history;
      TextView tvUseDrugHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDrugHistory == null) {
        break missingId;
      }

      id = R.id.tv_use_drug_history_content;
      // The content view is a ScrollableTextView while tv_use_drug_history is a plain TextView,
      // and each lookup's declared type must match the class the layout uses at that id.
      ScrollableTextView tvUseDrugHistoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDrugHistoryContent == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast comes last, so a wrong root
      // type surfaces only when every child exists.
      return new IncludeBaseHealthInfoBinding((ConstraintLayout) rootView, baseHealthInfoLine,
          baseHealthInfoLine1, baseHealthInfoLine2, baseHealthInfoLine3, baseHealthInfoLine4,
          clHealthInfoLayout, etUseDrugHistory, ivHealthInfoMore, ivHealthInfoMoreTitle, tlvAllergy,
          tlvDiseaseHistory, tlvFamilyHistory, tvBloodType, tvHealthInfo, tvHealthInfoMore,
          tvSelectBloodType, tvUseDrugHistory, tvUseDrugHistoryContent);
    }
    // If tlv_allergy is missing, id stops at that value and the message names it, even when later
    // ids such as tv_blood_type are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
