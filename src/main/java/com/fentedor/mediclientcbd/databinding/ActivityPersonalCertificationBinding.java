/*
 * Holds typed references to the ten required child views of the activity_personal_certification
 * layout, whose root is a LinearLayout. Both inflate overloads inflate the layout without letting
 * the inflater attach it, add it to parent only when asked, and pass the root to bind. bind finds
 * each view by id in a fixed order; on the first null it abandons the remaining lookups and throws
 * with that id's resource name. Instances therefore exist only when all ten views were found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.GenderSelectView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectIDPhotoView;

public final class ActivityPersonalCertificationBinding {
  /**
   * The root view, cast to LinearLayout in bind and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnNext;

  @NonNull
  public final CircleImageRightView crvPortrait;

  @NonNull
  public final EditRightView ervIdcard;

  @NonNull
  public final EditRightView ervName;

  @NonNull
  public final GenderSelectView gsvGender;

  @NonNull
  public final NormalOptionView novCompanyType;

  @NonNull
  public final NormalOptionView novRole;

  @NonNull
  public final NormalOptionView novRoleParent;

  @NonNull
  public final SelectIDPhotoView svIdPhoto;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind once every lookup has returned a view.
   */
  private ActivityPersonalCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnNext, @NonNull CircleImageRightView crvPortrait,
      @NonNull EditRightView ervIdcard, @NonNull EditRightView ervName,
      @NonNull GenderSelectView gsvGender, @NonNull NormalOptionView novCompanyType,
      @NonNull NormalOptionView novRole, @NonNull NormalOptionView novRoleParent,
      @NonNull SelectIDPhotoView svIdPhoto, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.crvPortrait = crvPortrait;
    this.ervIdcard = ervIdcard;
    this.ervName = ervName;
    this.gsvGender = gsvGender;
    this.novCompanyType = novCompanyType;
    this.novRole = novRole;
    this.novRoleParent = novRoleParent;
    this.svIdPhoto = svIdPhoto;
    this.tvTips = tvTips;
  }

  /**
   * Returns the root of the bound layout; the caller places it when inflate did not attach it.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, leaving the root detached and without container layout params.
   */
  @NonNull
  public static ActivityPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_personal_certification, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because the root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast when the binding is constructed.
   */
  @NonNull
  public static ActivityPersonalCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Leaving this labelled block through break skips the return and keeps the failing id in id.
    missingId: {
      id = R.id.btn_next;
      StateButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.crv_portrait;
      CircleImageRightView crvPortrait = ViewBindings.findChildViewById(rootView, id);
      if (crvPortrait == null) {
        break missingId;
      }

      id = R.id.erv_idcard;
      EditRightView ervIdcard = ViewBindings.findChildViewById(rootView, id);
      if (ervIdcard == null) {
        break missingId;
      }

      id = R.id.erv_name;
      EditRightView ervName = ViewBindings.findChildViewById(rootView, id);
      if (ervName == null) {
        break missingId;
      }

      id = R.id.gsv_gender;
      GenderSelectView gsvGender = ViewBindings.findChildViewById(rootView, id);
      if (gsvGender == null) {
        break missingId;
      }

      id = R.id.nov_company_type;
      NormalOptionView novCompanyType = ViewBindings.findChildViewById(rootView, id);
      if (novCompanyType == null) {
        break missingId;
      }

      id = R.id.nov_role;
      NormalOptionView novRole = ViewBindings.findChildViewById(rootView, id);
      if (novRole == null) {
        break missingId;
      }

      id = R.id.nov_role_parent;
      NormalOptionView novRoleParent = ViewBindings.findChildViewById(rootView, id);
      if (novRoleParent == null) {
        break missingId;
      }

      id = R.id.sv_id_photo;
      SelectIDPhotoView svIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (svIdPhoto == null) {
        break missingId;
      }

      // Last lookup; after it every field of the binding has a non-null view.
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityPersonalCertificationBinding((LinearLayout) rootView, btnNext,
          crvPortrait, ervIdcard, ervName, gsvGender, novCompanyType, novRole, novRoleParent,
          svIdPhoto, tvTips);
    }
    // getResourceName gives the package:type/entry form, so a missing gsv_gender leads to a
    // message ending in id/gsv_gender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
