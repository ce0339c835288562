/*
 * Binds the views of the activity_visit_record_doctor_detail layout to typed fields, so callers
 * can reach them without their own id lookups. Callers get an instance from one of the inflate
 * methods, which inflate the layout and pass its root to bind, or they call bind directly on a
 * root that already holds the layout. bind looks up each required child by id and hands each view
 * that has its own binding type to that type's bind. It builds the object only once every lookup
 * succeeds, and otherwise throws naming the first id not found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per named view in the layout, set once in the private constructor and
 * never reassigned, so a binding stays tied to the single view tree it was built from; another
 * inflated tree needs its own binding.
 */
public final class ActivityVisitRecordDoctorDetailBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be that type or the cast throws ClassCastException. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a plain view: bind passes the view found under
   * form_base_add_medicine_view to FormBaseAddMedicineViewBinding.bind, so that part's children
   * are reached through this object's own fields.
   */
  @NonNull
  public final FormBaseAddMedicineViewBinding formBaseAddMedicineView;

  /**
   * Nested binding for the view under form_base_total_price_layout, built the same way as
   * formBaseAddMedicineView.
   */
  @NonNull
  public final FormBaseTotalPriceLayoutBinding formBaseTotalPriceLayout;

  /**
   * A ConstraintLayout Group. In that library a Group applies its visibility to the views it
   * references, so setting visibility here changes those views as a set, not just this view.
   */
  @NonNull
  public final Group groupPersonInfo;

  /**
   * Kept as a plain View with no cast in bind, so the element with this id may be any view type
   * without breaking binding. The same holds for the other healthPersonInfoLine fields.
   */
  @NonNull
  public final View healthPersonInfoLine;

  @NonNull
  public final View healthPersonInfoLine1;

  @NonNull
  public final View healthPersonInfoLine2;

  @NonNull
  public final View healthPersonInfoLine4;

  @NonNull
  public final View healthPersonInfoLine5;

  @NonNull
  public final View healthPersonInfoLine6;

  @NonNull
  public final View healthPersonInfoLine7;

  /**
   * Nested binding over the view found under include_base_health_info.
   */
  @NonNull
  public final FormBaseAddHealthInfoViewBinding includeBaseHealthInfo;

  /**
   * This field and the seven layout...Add fields share the IncludeFormMediaDetailBinding type, and
   * each wraps a separate copy of the same sub-layout found under a different id. Each copy is
   * bound from its own root, so children with the same id in different copies do not clash.
   */
  @NonNull
  public final IncludeFormMediaDetailBinding includeFormMediaDetailPerson;

  @NonNull
  public final IncludeFormMediaDetailBinding layoutChiefAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding layoutConclusionAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding layoutDiseasePresentAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding layoutInspectionExaminationAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding layoutMedicalAdviceAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding layoutOtherAdd;

  @NonNull
  public final IncludeFormMediaDetailBinding layoutPhysicalExaminationAdd;

  /**
   * Nested binding for look_more_view_person_info, of type IncludeFormBaseLookMoreViewBinding.
   */
  @NonNull
  public final IncludeFormBaseLookMoreViewBinding lookMoreViewPersonInfo;

  /**
   * Typed as ShapeTextView because bind casts the found view to that class. If the stv_take
   * element is another type, bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView stvTake;

  /**
   * From here on each field is a TextView that bind casts to TextView, so each element with these
   * ids must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitleTip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBasePersonInfo;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvIdCardNumberTip;

  @NonNull
  public final TextView tvMedicalCardNum;

  @NonNull
  public final TextView tvMedicalCardNumTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvTelephone;

  @NonNull
  public final TextView tvVisitEvent;

  @NonNull
  public final TextView tvVisitEventTip;

  /**
   * Private, and called only from bind after every lookup has returned non-null, so each argument
   * and therefore each field is non-null. The parameter order must match the argument list in
   * bind. Many parameters share a type, so a swap would still compile but bind views to the wrong
   * fields.
   */
  private ActivityVisitRecordDoctorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FormBaseAddMedicineViewBinding formBaseAddMedicineView,
      @NonNull FormBaseTotalPriceLayoutBinding formBaseTotalPriceLayout,
      @NonNull Group groupPersonInfo, @NonNull View healthPersonInfoLine,
      @NonNull View healthPersonInfoLine1, @NonNull View healthPersonInfoLine2,
      @NonNull View healthPersonInfoLine4, @NonNull View healthPersonInfoLine5,
      @NonNull View healthPersonInfoLine6, @NonNull View healthPersonInfoLine7,
      @NonNull FormBaseAddHealthInfoViewBinding includeBaseHealthInfo,
      @NonNull IncludeFormMediaDetailBinding includeFormMediaDetailPerson,
      @NonNull IncludeFormMediaDetailBinding layoutChiefAdd,
      @NonNull IncludeFormMediaDetailBinding layoutConclusionAdd,
      @NonNull IncludeFormMediaDetailBinding layoutDiseasePresentAdd,
      @NonNull IncludeFormMediaDetailBinding layoutInspectionExaminationAdd,
      @NonNull IncludeFormMediaDetailBinding layoutMedicalAdviceAdd,
      @NonNull IncludeFormMediaDetailBinding layoutOtherAdd,
      @NonNull IncludeFormMediaDetailBinding layoutPhysicalExaminationAdd,
      @NonNull IncludeFormBaseLookMoreViewBinding lookMoreViewPersonInfo,
      @NonNull ShapeTextView stvTake, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressTitleTip, @NonNull TextView tvAge,
      @NonNull TextView tvBasePersonInfo, @NonNull TextView tvGender,
      @NonNull TextView tvIdCardNumber, @NonNull TextView tvIdCardNumberTip,
      @NonNull TextView tvMedicalCardNum, @NonNull TextView tvMedicalCardNumTip,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvRealName,
      @NonNull TextView tvTelephone, @NonNull TextView tvVisitEvent,
      @NonNull TextView tvVisitEventTip) {
    this.rootView = rootView;
    this.formBaseAddMedicineView = formBaseAddMedicineView;
    this.formBaseTotalPriceLayout = formBaseTotalPriceLayout;
    this.groupPersonInfo = groupPersonInfo;
    this.healthPersonInfoLine = healthPersonInfoLine;
    this.healthPersonInfoLine1 = healthPersonInfoLine1;
    this.healthPersonInfoLine2 = healthPersonInfoLine2;
    this.healthPersonInfoLine4 = healthPersonInfoLine4;
    this.healthPersonInfoLine5 = healthPersonInfoLine5;
    this.healthPersonInfoLine6 = healthPersonInfoLine6;
    this.healthPersonInfoLine7 = healthPersonInfoLine7;
    this.includeBaseHealthInfo = includeBaseHealthInfo;
    this.includeFormMediaDetailPerson = includeFormMediaDetailPerson;
    this.layoutChiefAdd = layoutChiefAdd;
    this.layoutConclusionAdd = layoutConclusionAdd;
    this.layoutDiseasePresentAdd = layoutDiseasePresentAdd;
    this.layoutInspectionExaminationAdd = layoutInspectionExaminationAdd;
    this.layoutMedicalAdviceAdd = layoutMedicalAdviceAdd;
    this.layoutOtherAdd = layoutOtherAdd;
    this.layoutPhysicalExaminationAdd = layoutPhysicalExaminationAdd;
    this.lookMoreViewPersonInfo = lookMoreViewPersonInfo;
    this.stvTake = stvTake;
    this.tvAddress = tvAddress;
    this.tvAddressTitleTip = tvAddressTitleTip;
    this.tvAge = tvAge;
    this.tvBasePersonInfo = tvBasePersonInfo;
    this.tvGender = tvGender;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvIdCardNumberTip = tvIdCardNumberTip;
    this.tvMedicalCardNum = tvMedicalCardNum;
    this.tvMedicalCardNumTip = tvMedicalCardNumTip;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvTelephone = tvTelephone;
    this.tvVisitEvent = tvVisitEvent;
    this.tvVisitEventTip = tvVisitEventTip;
  }

  /**
   * Returns the same view that was passed to bind, already cast to LinearLayout, so callers can
   * hand it to setContentView or add it to a parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRecordDoctorDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams from the root element's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRecordDoctorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still lets
    // LayoutInflater derive the root's LayoutParams, while the addView below handles attachment.
    // The returned view is therefore the layout's own root rather than the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.activity_visit_record_doctor_detail, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // with a null parent that call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing, bind throws with the root already
    // added to the parent.
    return bind(root);
  }

  /**
   * Checks a view tree that holds this layout and builds the binding from it. Lookups run in a
   * fixed order and stop at the first null, so only the first absent id is reported even when
   * several are absent. rootView must be the layout's root, since it is cast to LinearLayout.
   */
  @NonNull
  public static ActivityVisitRecordDoctorDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    id = R.id.form_base_add_medicine_view;
    // findChildViewById searches below rootView, so each view is found relative to the given root
    // rather than across the whole window.
    View formBaseAddMedicineView = ViewBindings.findChildViewById(rootView, id);
    if (formBaseAddMedicineView != null) {
      // The nested bind runs before the next lookup, so anything it throws surfaces here before
      // later ids in this layout are checked.
      FormBaseAddMedicineViewBinding binding__formBaseAddMedicineView = FormBaseAddMedicineViewBinding.bind(formBaseAddMedicineView);
      id = R.id.form_base_total_price_layout;
      View formBaseTotalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (formBaseTotalPriceLayout != null) {
        FormBaseTotalPriceLayoutBinding binding__formBaseTotalPriceLayout = FormBaseTotalPriceLayoutBinding.bind(formBaseTotalPriceLayout);
        id = R.id.group_person_info;
        // The cast comes before the null check, so a view of another type under group_person_info
        // fails here with ClassCastException instead of reaching the missing-id message.
        Group groupPersonInfo = (Group) ViewBindings.findChildViewById(rootView, id);
        if (groupPersonInfo != null) {
          id = R.id.health_person_info_line;
          // No cast, matching the plain View field type.
          View healthPersonInfoLine = ViewBindings.findChildViewById(rootView, id);
          if (healthPersonInfoLine != null) {
            id = R.id.health_person_info_line1;
            View healthPersonInfoLine1 = ViewBindings.findChildViewById(rootView, id);
            if (healthPersonInfoLine1 != null) {
              id = R.id.health_person_info_line2;
              View healthPersonInfoLine2 = ViewBindings.findChildViewById(rootView, id);
              if (healthPersonInfoLine2 != null) {
                id = R.id.health_person_info_line4;
                View healthPersonInfoLine4 = ViewBindings.findChildViewById(rootView, id);
                if (healthPersonInfoLine4 != null) {
                  id = R.id.health_person_info_line5;
                  View healthPersonInfoLine5 = ViewBindings.findChildViewById(rootView, id);
                  if (healthPersonInfoLine5 != null) {
                    id = R.id.health_person_info_line6;
                    View healthPersonInfoLine6 = ViewBindings.findChildViewById(rootView, id);
                    if (healthPersonInfoLine6 != null) {
                      id = R.id.health_person_info_line7;
                      View healthPersonInfoLine7 = ViewBindings.findChildViewById(rootView, id);
                      if (healthPersonInfoLine7 != null) {
                        id = R.id.include_base_health_info;
                        View includeBaseHealthInfo = ViewBindings.findChildViewById(rootView, id);
                        if (includeBaseHealthInfo != null) {
                          FormBaseAddHealthInfoViewBinding binding__includeBaseHealthInfo = FormBaseAddHealthInfoViewBinding.bind(includeBaseHealthInfo);
                          id = R.id.include_form_media_detail_person;
                          View includeFormMediaDetailPerson = ViewBindings.findChildViewById(rootView, id);
                          if (includeFormMediaDetailPerson != null) {
                            // This id names one copy of the shared sub-layout. The nested bind
                            // resolves that copy's inner children relative to it, which is why
                            // eight IncludeFormMediaDetailBinding objects can exist side by side.
                            IncludeFormMediaDetailBinding binding__includeFormMediaDetailPerson = IncludeFormMediaDetailBinding.bind(includeFormMediaDetailPerson);
                            id = R.id.layout_chief_add;
                            View layoutChiefAdd = ViewBindings.findChildViewById(rootView, id);
                            if (layoutChiefAdd != null) {
                              // Same type as the previous binding but a distinct instance over a
                              // different subtree; swapping these ids would compile and bind the
                              // wrong section.
                              IncludeFormMediaDetailBinding binding__layoutChiefAdd = IncludeFormMediaDetailBinding.bind(layoutChiefAdd);
                              id = R.id.layout_conclusion_add;
                              View layoutConclusionAdd = ViewBindings.findChildViewById(rootView, id);
                              if (layoutConclusionAdd != null) {
                                IncludeFormMediaDetailBinding binding__layoutConclusionAdd = IncludeFormMediaDetailBinding.bind(layoutConclusionAdd);
                                id = R.id.layout_disease_present_add;
                                View layoutDiseasePresentAdd = ViewBindings.findChildViewById(rootView, id);
                                if (layoutDiseasePresentAdd != null) {
                                  IncludeFormMediaDetailBinding binding__layoutDiseasePresentAdd = IncludeFormMediaDetailBinding.bind(layoutDiseasePresentAdd);
                                  id = R.id.layout_inspection_examination_add;
                                  View layoutInspectionExaminationAdd = ViewBindings.findChildViewById(rootView, id);
                                  if (layoutInspectionExaminationAdd != null) {
                                    IncludeFormMediaDetailBinding binding__layoutInspectionExaminationAdd = IncludeFormMediaDetailBinding.bind(layoutInspectionExaminationAdd);
                                    id = R.id.layout_medical_advice_add;
                                    View layoutMedicalAdviceAdd = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutMedicalAdviceAdd != null) {
                                      IncludeFormMediaDetailBinding binding__layoutMedicalAdviceAdd = IncludeFormMediaDetailBinding.bind(layoutMedicalAdviceAdd);
                                      id = R.id.layout_other_add;
                                      View layoutOtherAdd = ViewBindings.findChildViewById(rootView, id);
                                      if (layoutOtherAdd != null) {
                                        IncludeFormMediaDetailBinding binding__layoutOtherAdd = IncludeFormMediaDetailBinding.bind(layoutOtherAdd);
                                        id = R.id.layout_physical_examination_add;
                                        View layoutPhysicalExaminationAdd = ViewBindings.findChildViewById(rootView, id);
                                        if (layoutPhysicalExaminationAdd != null) {
                                          IncludeFormMediaDetailBinding binding__layoutPhysicalExaminationAdd = IncludeFormMediaDetailBinding.bind(layoutPhysicalExaminationAdd);
                                          id = R.id.look_more_view_person_info;
                                          View lookMoreViewPersonInfo = ViewBindings.findChildViewById(rootView, id);
                                          if (lookMoreViewPersonInfo != null) {
                                            IncludeFormBaseLookMoreViewBinding binding__lookMoreViewPersonInfo = IncludeFormBaseLookMoreViewBinding.bind(lookMoreViewPersonInfo);
                                            id = R.id.stv_take;
                                            // A ShapeTextView cast. As with the TextView lookups
                                            // below, the null check after the cast catches only a
                                            // missing view, not one of the wrong type.
                                            ShapeTextView stvTake = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (stvTake != null) {
                                              id = R.id.tv_address;
                                              TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
                                              if (tvAddress != null) {
                                                id = R.id.tv_address_title_tip;
                                                TextView tvAddressTitleTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvAddressTitleTip != null) {
                                                  id = R.id.tv_age;
                                                  TextView tvAge = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                  if (tvAge != null) {
                                                    id = R.id.tv_base_person_info;
                                                    TextView tvBasePersonInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvBasePersonInfo != null) {
                                                      id = R.id.tv_gender;
                                                      TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                      if (tvGender != null) {
                                                        id = R.id.tv_id_card_number;
                                                        TextView tvIdCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvIdCardNumber != null) {
                                                          id = R.id.tv_id_card_number_tip;
                                                          TextView tvIdCardNumberTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                          if (tvIdCardNumberTip != null) {
                                                            id = R.id.tv_medical_card_num;
                                                            TextView tvMedicalCardNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvMedicalCardNum != null) {
                                                              id = R.id.tv_medical_card_num_tip;
                                                              TextView tvMedicalCardNumTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                              if (tvMedicalCardNumTip != null) {
                                                                id = R.id.tv_name;
                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvName != null) {
                                                                  id = R.id.tv_phone;
                                                                  TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                  if (tvPhone != null) {
                                                                    id = R.id.tv_real_name;
                                                                    TextView tvRealName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvRealName != null) {
                                                                      id = R.id.tv_telephone;
                                                                      TextView tvTelephone = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                      if (tvTelephone != null) {
                                                                        id = R.id.tv_visit_event;
                                                                        TextView tvVisitEvent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvVisitEvent != null) {
                                                                          id = R.id.tv_visit_event_tip;
                                                                          // The last lookup; once it succeeds, every local is
                                                                          // non-null and the binding can be built.
                                                                          TextView tvVisitEventTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                          if (tvVisitEventTip != null) {
                                                                            // The root is cast to LinearLayout only here, after
                                                                            // all children are found, so a root of the wrong
                                                                            // type is detected last. Nested bindings are passed
                                                                            // in place of their raw views.
                                                                            return new ActivityVisitRecordDoctorDetailBinding((LinearLayout) rootView,
                                                                                binding__formBaseAddMedicineView, binding__formBaseTotalPriceLayout, groupPersonInfo,
                                                                                healthPersonInfoLine, healthPersonInfoLine1, healthPersonInfoLine2,
                                                                                healthPersonInfoLine4, healthPersonInfoLine5, healthPersonInfoLine6,
                                                                                healthPersonInfoLine7, binding__includeBaseHealthInfo,
                                                                                binding__includeFormMediaDetailPerson, binding__layoutChiefAdd,
                                                                                binding__layoutConclusionAdd, binding__layoutDiseasePresentAdd,
                                                                                binding__layoutInspectionExaminationAdd, binding__layoutMedicalAdviceAdd,
                                                                                binding__layoutOtherAdd, binding__layoutPhysicalExaminationAdd,
                                                                                binding__lookMoreViewPersonInfo, stvTake, tvAddress, tvAddressTitleTip,
                                                                                tvAge, tvBasePersonInfo, tvGender, tvIdCardNumber, tvIdCardNumberTip,
                                                                                tvMedicalCardNum, tvMedicalCardNumTip, tvName, tvPhone, tvRealName,
                                                                                tvTelephone, tvVisitEvent, tvVisitEventTip);
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null. id still holds that lookup's id, because each
    // step assigns id before searching. For example, if tv_age is absent, the chain stops at its
    // check and getResourceName yields a full name of the form package:id/tv_age for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended, so the failure points at
    // the exact layout element rather than at a later dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
