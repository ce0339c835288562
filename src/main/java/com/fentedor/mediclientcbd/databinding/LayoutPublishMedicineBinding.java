/*
 * Binds the views of R.layout.layout_publish_medicine to final typed fields, so callers can reach
 * them without id lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind, which can also be called on a tree inflated elsewhere. bind looks up all
 * twenty-five child views by id in a fixed order. It calls the private constructor only once every
 * one has been found, and otherwise throws a NullPointerException naming the first missing id. The
 * fields are assigned once in the constructor, and each refers to a view inside the tree returned
 * by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.EditLengthView;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectImageView;
import com.fentedor.mediclientcbd.widget.TitleListView;

public final class LayoutPublishMedicineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * is given to ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final EditRightView edtApprovalNumber;

  @NonNull
  public final EditRightView edtBatchNumber;

  @NonNull
  public final EditRightView edtDrugName;

  @NonNull
  public final EditRightView edtDrugProvider;

  @NonNull
  public final EditText edtInventoryRemind;

  @NonNull
  public final EditRightView edtManufacturer;

  @NonNull
  public final EditLengthView edtMedicineDescription;

  @NonNull
  public final EditRightView edtOneDayNum;

  @NonNull
  public final EditRightView edtPacking;

  @NonNull
  public final EditRightView edtPurchasePrice;

  @NonNull
  public final EditRightView edtRetailPrice;

  @NonNull
  public final EditRightView edtSpecifications;

  @NonNull
  public final EditRightView edtStock;

  @NonNull
  public final EditRightView edtUsage;

  @NonNull
  public final ImageView icInventoryRemind;

  @NonNull
  public final NormalOptionView novMedicineCategory;

  @NonNull
  public final NormalOptionView novValidity;

  @NonNull
  public final NormalOptionView novWarningDate;

  @NonNull
  public final SelectImageView svPicture;

  @NonNull
  public final SelectImageView svServiceDetails;

  @NonNull
  public final TitleListView tlvDosageForm;

  @NonNull
  public final TitleListView tlvUnit;

  @NonNull
  public final TextView tvInventoryRemind;

  @NonNull
  public final TextView tvMedicineDescription;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * any field is set.
   */
  private LayoutPublishMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull EditRightView edtApprovalNumber,
      @NonNull EditRightView edtBatchNumber, @NonNull EditRightView edtDrugName,
      @NonNull EditRightView edtDrugProvider, @NonNull EditText edtInventoryRemind,
      @NonNull EditRightView edtManufacturer, @NonNull EditLengthView edtMedicineDescription,
      @NonNull EditRightView edtOneDayNum, @NonNull EditRightView edtPacking,
      @NonNull EditRightView edtPurchasePrice, @NonNull EditRightView edtRetailPrice,
      @NonNull EditRightView edtSpecifications, @NonNull EditRightView edtStock,
      @NonNull EditRightView edtUsage, @NonNull ImageView icInventoryRemind,
      @NonNull NormalOptionView novMedicineCategory, @NonNull NormalOptionView novValidity,
      @NonNull NormalOptionView novWarningDate, @NonNull SelectImageView svPicture,
      @NonNull SelectImageView svServiceDetails, @NonNull TitleListView tlvDosageForm,
      @NonNull TitleListView tlvUnit, @NonNull TextView tvInventoryRemind,
      @NonNull TextView tvMedicineDescription) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtApprovalNumber = edtApprovalNumber;
    this.edtBatchNumber = edtBatchNumber;
    this.edtDrugName = edtDrugName;
    this.edtDrugProvider = edtDrugProvider;
    this.edtInventoryRemind = edtInventoryRemind;
    this.edtManufacturer = edtManufacturer;
    this.edtMedicineDescription = edtMedicineDescription;
    this.edtOneDayNum = edtOneDayNum;
    this.edtPacking = edtPacking;
    this.edtPurchasePrice = edtPurchasePrice;
    this.edtRetailPrice = edtRetailPrice;
    this.edtSpecifications = edtSpecifications;
    this.edtStock = edtStock;
    this.edtUsage = edtUsage;
    this.icInventoryRemind = icInventoryRemind;
    this.novMedicineCategory = novMedicineCategory;
    this.novValidity = novValidity;
    this.novWarningDate = novWarningDate;
    this.svPicture = svPicture;
    this.svServiceDetails = svServiceDetails;
    this.tlvDosageForm = tlvDosageForm;
    this.tlvUnit = tlvUnit;
    this.tvInventoryRemind = tvInventoryRemind;
    this.tvMedicineDescription = tvMedicineDescription;
  }

  /**
   * Returns the same ConstraintLayout that bind received; this is the view a caller adds to a
   * window or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params until the caller
   * adds it somewhere.
   */
  @NonNull
  public static LayoutPublishMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. With a null parent and false, the root is inflated detached.
   */
  @NonNull
  public static LayoutPublishMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, because LayoutInflater then returns the layout's
    // own root rather than the parent, and bind needs that root. The parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.layout_publish_medicine, parent, false);
    // Attaching by hand after inflation places the root in the parent when asked, while the
    // returned binding still points at the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any expected id; in the attach case the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose tree came from this layout; the view itself must be a ConstraintLayout
   * and must contain every required child id.
   */
  @NonNull
  public static LayoutPublishMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // skipping the constructor and reaching the exception after the block. Lookups run in a fixed
    // order, so if both btn_submit and edt_usage are missing, only btn_submit is reported.
    missingId: {
      id = R.id.btn_submit;
      // The generic result is cast to the local's type at the assignment, so a view with this id
      // but of another class throws ClassCastException here rather than yielding null.
      StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_approval_number;
      EditRightView edtApprovalNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtApprovalNumber == null) {
        break missingId;
      }

      id = R.id.edt_batch_number;
      EditRightView edtBatchNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtBatchNumber == null) {
        break missingId;
      }

      id = R.id.edt_drug_name;
      EditRightView edtDrugName = ViewBindings.findChildViewById(rootView, id);
      if (edtDrugName == null) {
        break missingId;
      }

      id = R.id.edt_drug_provider;
      EditRightView edtDrugProvider = ViewBindings.findChildViewById(rootView, id);
      if (edtDrugProvider == null) {
        break missingId;
      }

      id = R.id.edt_inventory_remind;
      // Unlike most neighbouring fields this is a plain EditText, so the element with this id only
      // has to be an EditText or a subclass of it.
      EditText edtInventoryRemind = ViewBindings.findChildViewById(rootView, id);
      if (edtInventoryRemind == null) {
        break missingId;
      }

      id = R.id.edt_manufacturer;
      EditRightView edtManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (edtManufacturer == null) {
        break missingId;
      }

      id = R.id.edt_medicine_description;
      EditLengthView edtMedicineDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtMedicineDescription == null) {
        break missingId;
      }

      id = R.id.edt_one_day_num;
      EditRightView edtOneDayNum = ViewBindings.findChildViewById(rootView, id);
      if (edtOneDayNum == null) {
        break missingId;
      }

      id = R.id.edt_packing;
      EditRightView edtPacking = ViewBindings.findChildViewById(rootView, id);
      if (edtPacking == null) {
        break missingId;
      }

      id = R.id.edt_purchase_price;
      EditRightView edtPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPurchasePrice == null) {
        break missingId;
      }

      id = R.id.edt_retail_price;
      EditRightView edtRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtRetailPrice == null) {
        break missingId;
      }

      id = R.id.edt_specifications;
      EditRightView edtSpecifications = ViewBindings.findChildViewById(rootView, id);
      if (edtSpecifications == null) {
        break missingId;
      }

      id = R.id.edt_stock;
      EditRightView edtStock = ViewBindings.findChildViewById(rootView, id);
      if (edtStock == null) {
        break missingId;
      }

      id = R.id.edt_usage;
      EditRightView edtUsage = ViewBindings.findChildViewById(rootView, id);
      if (edtUsage == null) {
        break missingId;
      }

      id = R.id.ic_inventory_remind;
      ImageView icInventoryRemind = ViewBindings.findChildViewById(rootView, id);
      if (icInventoryRemind == null) {
        break missingId;
      }

      id = R.id.nov_medicine_category;
      NormalOptionView novMedicineCategory = ViewBindings.findChildViewById(rootView, id);
      if (novMedicineCategory == null) {
        break missingId;
      }

      id = R.id.nov_validity;
      NormalOptionView novValidity = ViewBindings.findChildViewById(rootView, id);
      if (novValidity == null) {
        break missingId;
      }

      id = R.id.nov_warning_date;
      NormalOptionView novWarningDate = ViewBindings.findChildViewById(rootView, id);
      if (novWarningDate == null) {
        break missingId;
      }

      id = R.id.sv_picture;
      SelectImageView svPicture = ViewBindings.findChildViewById(rootView, id);
      if (svPicture == null) {
        break missingId;
      }

      id = R.id.sv_service_details;
      SelectImageView svServiceDetails = ViewBindings.findChildViewById(rootView, id);
      if (svServiceDetails == null) {
        break missingId;
      }

      id = R.id.tlv_dosage_form;
      TitleListView tlvDosageForm = ViewBindings.findChildViewById(rootView, id);
      if (tlvDosageForm == null) {
        break missingId;
      }

      id = R.id.tlv_unit;
      TitleListView tlvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tlvUnit == null) {
        break missingId;
      }

      id = R.id.tv_inventory_remind;
      TextView tvInventoryRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryRemind == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twenty-five locals are non-null, which is
      // what lets the fields be declared @NonNull.
      id = R.id.tv_medicine_description;
      TextView tvMedicineDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineDescription == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Many neighbours share
      // the type EditRightView, so a swap would still compile but wire the wrong view to a field.
      return new LayoutPublishMedicineBinding((ConstraintLayout) rootView, btnSubmit,
          edtApprovalNumber, edtBatchNumber, edtDrugName, edtDrugProvider, edtInventoryRemind,
          edtManufacturer, edtMedicineDescription, edtOneDayNum, edtPacking, edtPurchasePrice,
          edtRetailPrice, edtSpecifications, edtStock, edtUsage, icInventoryRemind,
          novMedicineCategory, novValidity, novWarningDate, svPicture, svServiceDetails,
          tlvDosageForm, tlvUnit, tvInventoryRemind, tvMedicineDescription);
    }
    // Reached only after a break. getResourceName turns the numeric id into its full resource name
    // (package, type and entry) for the message, and throws Resources.NotFoundException if the
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout without a required view fail at bind time, instead of later
    // when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
