/*
 * Binds the medicine-warning form layout: a media-add include, a person-info include and a send
 * button, all under a LinearLayout root. inflate delegates to bind. bind resolves the two includes
 * into their own binding objects, then looks up the button, and throws for the first ID it cannot
 * find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public final class ActivityApplyMedicineWarnBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFormMediaAddBinding includeFormMediaAdd;

  @NonNull
  public final IncludeFormPersonInfoBinding includeFormPerinfo;

  @NonNull
  public final ShapeTextView stvSend;

  private ActivityApplyMedicineWarnBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFormMediaAddBinding includeFormMediaAdd,
      @NonNull IncludeFormPersonInfoBinding includeFormPerinfo, @NonNull ShapeTextView stvSend) {
    this.rootView = rootView;
    this.includeFormMediaAdd = includeFormMediaAdd;
    this.includeFormPerinfo = includeFormPerinfo;
    this.stvSend = stvSend;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyMedicineWarnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyMedicineWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apply_medicine_warn, parent, false);
    // A true flag with a null parent throws here, since addView is called on the parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyMedicineWarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order: include_form_media_add, then include_form_perinfo, then
      // stv_send. When several are absent, only the first of these is reported.
      id = R.id.include_form_media_add;
      View includeFormMediaAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeFormMediaAdd == null) {
        break missingId;
      }
      IncludeFormMediaAddBinding binding_includeFormMediaAdd = IncludeFormMediaAddBinding.bind(includeFormMediaAdd);

      id = R.id.include_form_perinfo;
      View includeFormPerinfo = ViewBindings.findChildViewById(rootView, id);
      if (includeFormPerinfo == null) {
        break missingId;
      }
      IncludeFormPersonInfoBinding binding_includeFormPerinfo = IncludeFormPersonInfoBinding.bind(includeFormPerinfo);

      id = R.id.stv_send;
      ShapeTextView stvSend = ViewBindings.findChildViewById(rootView, id);
      if (stvSend == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all children were found.
      return new ActivityApplyMedicineWarnBinding((LinearLayout) rootView,
          binding_includeFormMediaAdd, binding_includeFormPerinfo, stvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
