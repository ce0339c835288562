/*
 * Wraps the activity_slow_medicine layout in typed fields: two included forms exposed as their own
 * binding objects, a recycler list, a send button, two TitleListView rows and two plain views.
 * bind walks the ids in a fixed order and turns each included form's root into a nested binding as
 * soon as it is found. It stops at the first id that resolves to null and reports that id's
 * resource name in a NullPointerException. The inflate overloads only create the tree and delegate
 * to bind, so both paths share the same checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.TitleListView;

public final class ActivitySlowMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found under include_form_media_add.
   */
  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final XRecyclerView rvAddMedicine;

  @NonNull
  public final ShapeTextView stvSend;

  @NonNull
  public final TitleListView tlvMedicineDayLast;

  @NonNull
  public final TitleListView tlvRefillMedicine;

  @NonNull
  public final View vNarrow;

  @NonNull
  public final View vWide;

  private ActivitySlowMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo,
      @NonNull XRecyclerView rvAddMedicine, @NonNull ShapeTextView stvSend,
      @NonNull TitleListView tlvMedicineDayLast, @NonNull TitleListView tlvRefillMedicine,
      @NonNull View vNarrow, @NonNull View vWide) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.rvAddMedicine = rvAddMedicine;
    this.stvSend = stvSend;
    this.tlvMedicineDayLast = tlvMedicineDayLast;
    this.tlvRefillMedicine = tlvRefillMedicine;
    this.vNarrow = vNarrow;
    this.vWide = vWide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlowMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlowMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the explicit addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_slow_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlowMedicineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // id is set before every lookup, so breaking out of this block leaves it at the view that was
    // missing. For example, if rvAddMedicine is absent the message names that id and the later
    // lookups never run.
    missingId: {
      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      // The included form is bound right after its root is found, before later ids are checked.
      // Any exception from that nested bind is not caught here and escapes with its own message.
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.rvAddMedicine;
      XRecyclerView rvAddMedicine = ViewBindings.findChildViewById(rootView, id);
      if (rvAddMedicine == null) {
        break missingId;
      }

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      id = R.id.tlv_medicine_day_last;
      TitleListView tlvMedicineDayLast = ViewBindings.findChildViewById(rootView, id);
      if (tlvMedicineDayLast == null) {
        break missingId;
      }

      id = R.id.tlv_refill_medicine;
      TitleListView tlvRefillMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tlvRefillMedicine == null) {
        break missingId;
      }

      // vNarrow and vWide are kept as plain View, so any view type under these ids satisfies the
      // lookup.
      id = R.id.v_narrow;
      View vNarrow = ViewBindings.findChildViewById(rootView, id);
      if (vNarrow == null) {
        break missingId;
      }

      id = R.id.v_wide;
      View vWide = ViewBindings.findChildViewById(rootView, id);
      if (vWide == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one; otherwise a
      // ClassCastException is thrown here.
      return new ActivitySlowMedicineBinding((LinearLayout) rootView, binding_includeFormMediaAdd,
          binding_includeFormPerinfo, rvAddMedicine, stvSend, tlvMedicineDayLast, tlvRefillMedicine,
          vNarrow, vWide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
