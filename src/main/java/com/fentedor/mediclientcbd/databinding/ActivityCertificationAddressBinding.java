/*
 * Gives typed access to the views of the activity_certification_address layout: inflate builds the
 * view tree from that layout and hands it to bind, which looks up six views by id and packs them,
 * with the root, into one instance whose fields are all final. The constructor is private, so
 * inflate and bind are the only ways to get an instance. If the layout lacks any of the ids, bind
 * throws and names the first missing one.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCertificationAddressBinding {
  /**
   * Exposed only through getRoot; the cast in bind fixes its type, so the layout's root must stay
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSave;

  @NonNull
  public final AutoDeleteEditText edtAddress;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llStreet;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvStreet;

  private ActivityCertificationAddressBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSave, @NonNull AutoDeleteEditText edtAddress,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llStreet, @NonNull TextView tvArea,
      @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtAddress = edtAddress;
    this.llArea = llArea;
    this.llStreet = llStreet;
    this.tvArea = tvArea;
    this.tvStreet = tvStreet;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attach set to true it would return
    // parent instead of the new view, and bind could not use that; parent only supplies layout
    // params here. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_certification_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the lookup order decides
    // which id the error names; for example, if both ll_area and tv_street are absent, the message
    // names ll_area.
    missingId: {
      id = R.id.btn_save;
      StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_address;
      AutoDeleteEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_street;
      LinearLayout llStreet = ViewBindings.findChildViewById(rootView, id);
      if (llStreet == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      return new ActivityCertificationAddressBinding((LinearLayout) rootView, btnSave, edtAddress,
          llArea, llStreet, tvArea, tvStreet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
