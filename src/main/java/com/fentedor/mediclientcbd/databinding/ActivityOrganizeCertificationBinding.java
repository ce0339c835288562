/*
 * Holds typed references to the views of the activity_organize_certification layout, whose root is
 * a LinearLayout. Both inflate overloads build the tree from that layout and pass its root to
 * bind. bind looks up ten required child views by id in a fixed order and hands them, with the
 * root, to the private constructor. If any lookup returns null, bind stops at that view and throws
 * with the resource name of its id, so any instance it returns has every field set.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectIDPhotoView;

public final class ActivityOrganizeCertificationBinding {
  /**
   * The view bind received, cast to LinearLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final CircleImageRightView crvPortrait;

  @NonNull
  public final EditRightView ervName;

  @NonNull
  public final EditRightView ervPhone;

  @NonNull
  public final NormalOptionView novAddress;

  @NonNull
  public final NormalOptionView novAttribute;

  @NonNull
  public final NormalOptionView novCategory;

  @NonNull
  public final NormalOptionView novHospitalLevel;

  @NonNull
  public final NormalOptionView novIntroduce;

  @NonNull
  public final SelectIDPhotoView svIdPhoto;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded;
   * the arguments are stored as given.
   */
  private ActivityOrganizeCertificationBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull CircleImageRightView crvPortrait,
      @NonNull EditRightView ervName, @NonNull EditRightView ervPhone,
      @NonNull NormalOptionView novAddress, @NonNull NormalOptionView novAttribute,
      @NonNull NormalOptionView novCategory, @NonNull NormalOptionView novHospitalLevel,
      @NonNull NormalOptionView novIntroduce, @NonNull SelectIDPhotoView svIdPhoto) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.crvPortrait = crvPortrait;
    this.ervName = ervName;
    this.ervPhone = ervPhone;
    this.novAddress = novAddress;
    this.novAttribute = novAttribute;
    this.novCategory = novCategory;
    this.novHospitalLevel = novHospitalLevel;
    this.novIntroduce = novIntroduce;
    this.svIdPhoto = svIdPhoto;
  }

  /**
   * Returns the root of the bound tree, which the caller must place itself when inflate was called
   * without attaching.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOrganizeCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_organize_certification, parent, false);
    // Attaching is done by hand instead, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree that has these ids; rootView must be a LinearLayout because it
   * is cast when the binding is built.
   */
  @NonNull
  public static ActivityOrganizeCertificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the lookup that
    // failed; the lookups after it are never attempted.
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.crv_portrait;
      CircleImageRightView crvPortrait = ViewBindings.findChildViewById(rootView, id);
      if (crvPortrait == null) {
        break missingId;
      }

      id = R.id.erv_name;
      EditRightView ervName = ViewBindings.findChildViewById(rootView, id);
      if (ervName == null) {
        break missingId;
      }

      id = R.id.erv_phone;
      EditRightView ervPhone = ViewBindings.findChildViewById(rootView, id);
      if (ervPhone == null) {
        break missingId;
      }

      id = R.id.nov_address;
      NormalOptionView novAddress = ViewBindings.findChildViewById(rootView, id);
      if (novAddress == null) {
        break missingId;
      }

      id = R.id.nov_attribute;
      NormalOptionView novAttribute = ViewBindings.findChildViewById(rootView, id);
      if (novAttribute == null) {
        break missingId;
      }

      id = R.id.nov_category;
      NormalOptionView novCategory = ViewBindings.findChildViewById(rootView, id);
      if (novCategory == null) {
        break missingId;
      }

      id = R.id.nov_hospital_level;
      NormalOptionView novHospitalLevel = ViewBindings.findChildViewById(rootView, id);
      if (novHospitalLevel == null) {
        break missingId;
      }

      id = R.id.nov_introduce;
      NormalOptionView novIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (novIntroduce == null) {
        break missingId;
      }

      id = R.id.sv_id_photo;
      SelectIDPhotoView svIdPhoto = ViewBindings.findChildViewById(rootView, id);
      if (svIdPhoto == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their view.
      return new ActivityOrganizeCertificationBinding((LinearLayout) rootView, btnSubmit,
          crvPortrait, ervName, ervPhone, novAddress, novAttribute, novCategory, novHospitalLevel,
          novIntroduce, svIdPhoto);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing
    // nov_category yields a message ending in id/nov_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
