/*
 * Binds the activity_edit_family layout to typed references. inflate builds the view tree and
 * passes its root to bind, which looks up eight required children by id. Only when all eight are
 * found does bind give them, with the LinearLayout root, to the private constructor. Callers then
 * read the public final fields; if any lookup fails, an exception is thrown before an instance
 * exists.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityEditFamilyBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSave;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtAge;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvRelationship;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a visible
   * instance is ever null.
   */
  private ActivityEditFamilyBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnSave,
      @NonNull EditText edtAddress, @NonNull EditText edtAge, @NonNull EditText edtMobile,
      @NonNull EditText edtName, @NonNull TextView tvAddress, @NonNull TextView tvGender,
      @NonNull TextView tvRelationship) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.edtAge = edtAge;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.tvAddress = tvAddress;
    this.tvGender = tvGender;
    this.tvRelationship = tvRelationship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attach stays false
    // so the returned view is the layout's own root rather than the parent; attaching, when asked,
    // is done by addView next.
    View root = inflater.inflate(R.layout.activity_edit_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFamilyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the lookup that failed, which the code after the block turns
    // into the exception. Lookups run in this fixed order, so if edt_address and edtName are both
    // missing, only edt_address is reported.
    missingId: {
      id = R.id.btnSave;
      StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtAge;
      EditText edtAge = ViewBindings.findChildViewById(rootView, id);
      if (edtAge == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvRelationship;
      TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationship == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new ActivityEditFamilyBinding((LinearLayout) rootView, btnSave, edtAddress, edtAge,
          edtMobile, edtName, tvAddress, tvGender, tvRelationship);
    }
    // getResourceName returns the package:type/entry form, so a missing edtAge gives "Missing
    // required view with ID: <package>:id/edtAge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
