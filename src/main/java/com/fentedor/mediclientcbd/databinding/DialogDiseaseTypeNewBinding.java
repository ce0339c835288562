/*
 * Binds dialog_disease_type_new, a ConstraintLayout root holding a NestedScrollView, left and
 * right TextView buttons, and four TagFlowLayout groups, each paired with a TextView label (age,
 * bz, jw, sex). inflate builds the view tree and hands it to bind. bind finds all eleven children
 * by ID and builds the binding only if none is missing. The fields are final and non-null after
 * construction, so code holding the binding can read any of them without checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogDiseaseTypeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final TagFlowLayout tagLayoutAge;

  @NonNull
  public final TextView tagLayoutAgeText;

  @NonNull
  public final TagFlowLayout tagLayoutBz;

  @NonNull
  public final TextView tagLayoutBzText;

  @NonNull
  public final TagFlowLayout tagLayoutJw;

  @NonNull
  public final TextView tagLayoutJwText;

  @NonNull
  public final TagFlowLayout tagLayoutSex;

  @NonNull
  public final TextView tagLayoutSexText;

  @NonNull
  public final TextView tvLeftBtn;

  @NonNull
  public final TextView tvRightBtn;

  /**
   * Private: instances come only from bind, which ensures every argument was found in the inflated
   * tree.
   */
  private DialogDiseaseTypeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView scrollLayout, @NonNull TagFlowLayout tagLayoutAge,
      @NonNull TextView tagLayoutAgeText, @NonNull TagFlowLayout tagLayoutBz,
      @NonNull TextView tagLayoutBzText, @NonNull TagFlowLayout tagLayoutJw,
      @NonNull TextView tagLayoutJwText, @NonNull TagFlowLayout tagLayoutSex,
      @NonNull TextView tagLayoutSexText, @NonNull TextView tvLeftBtn,
      @NonNull TextView tvRightBtn) {
    this.rootView = rootView;
    this.scrollLayout = scrollLayout;
    this.tagLayoutAge = tagLayoutAge;
    this.tagLayoutAgeText = tagLayoutAgeText;
    this.tagLayoutBz = tagLayoutBz;
    this.tagLayoutBzText = tagLayoutBzText;
    this.tagLayoutJw = tagLayoutJw;
    this.tagLayoutJwText = tagLayoutJwText;
    this.tagLayoutSex = tagLayoutSex;
    this.tagLayoutSexText = tagLayoutSexText;
    this.tvLeftBtn = tvLeftBtn;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiseaseTypeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiseaseTypeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so attaching happens explicitly below. When attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_disease_type_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiseaseTypeNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so on any break id holds the ID that failed.
    // Example: if tag_layout_age exists but tag_layout_age_text does not, the chain stops there
    // and tag_layout_bz is never searched.
    missingId: {
      id = R.id.scroll_layout;
      NestedScrollView scrollLayout = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.tag_layout_age;
      // If a view has this ID but a different class, the cast throws ClassCastException instead of
      // reporting a missing ID.
      TagFlowLayout tagLayoutAge = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutAge == null) {
        break missingId;
      }

      id = R.id.tag_layout_age_text;
      TextView tagLayoutAgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutAgeText == null) {
        break missingId;
      }

      id = R.id.tag_layout_bz;
      TagFlowLayout tagLayoutBz = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutBz == null) {
        break missingId;
      }

      id = R.id.tag_layout_bz_text;
      TextView tagLayoutBzText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutBzText == null) {
        break missingId;
      }

      id = R.id.tag_layout_jw;
      TagFlowLayout tagLayoutJw = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutJw == null) {
        break missingId;
      }

      id = R.id.tag_layout_jw_text;
      TextView tagLayoutJwText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutJwText == null) {
        break missingId;
      }

      id = R.id.tag_layout_sex;
      TagFlowLayout tagLayoutSex = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutSex == null) {
        break missingId;
      }

      id = R.id.tag_layout_sex_text;
      TextView tagLayoutSexText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutSexText == null) {
        break missingId;
      }

      id = R.id.tv_left_btn;
      TextView tvLeftBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root cast throws if the layout root is
      // not a ConstraintLayout.
      return new DialogDiseaseTypeNewBinding((ConstraintLayout) rootView, scrollLayout,
          tagLayoutAge, tagLayoutAgeText, tagLayoutBz, tagLayoutBzText, tagLayoutJw, tagLayoutJwText,
          tagLayoutSex, tagLayoutSexText, tvLeftBtn, tvRightBtn);
    }
    // Shared failure path for every break above. The message uses the resource name instead of the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a NullPointerException, which keeps the non-null promise of the
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
