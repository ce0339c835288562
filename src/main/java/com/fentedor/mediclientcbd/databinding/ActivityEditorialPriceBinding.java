/*
 * Binds the activity_editorial_price layout: a StateButton btn_confirm and two AutoDeleteEditText
 * fields, ed_proposal and ed_settlement, under a LinearLayout root. Both inflate overloads end in
 * bind. bind resolves the three children in a fixed order and builds the binding only if all are
 * found; otherwise it throws, naming the first one that was missing.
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

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityEditorialPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnConfirm;

  @NonNull
  public final AutoDeleteEditText edProposal;

  @NonNull
  public final AutoDeleteEditText edSettlement;

  private ActivityEditorialPriceBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnConfirm, @NonNull AutoDeleteEditText edProposal,
      @NonNull AutoDeleteEditText edSettlement) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edProposal = edProposal;
    this.edSettlement = edSettlement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorialPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and with attachToParent
    // false the null is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorialPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_editorial_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorialPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    // Each failed lookup stores its id and breaks out of this block, so control falls to the error
    // path below, while the success path returns from inside it. With btn_confirm present but both
    // edit fields absent, id ends as ed_proposal, because it is checked first.
    missingId: {
      StateButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }
      AutoDeleteEditText edProposal = ViewBindings.findChildViewById(rootView, R.id.ed_proposal);
      if (edProposal == null) {
        id = R.id.ed_proposal;
        break missingId;
      }
      AutoDeleteEditText edSettlement = ViewBindings.findChildViewById(rootView, R.id.ed_settlement);
      if (edSettlement == null) {
        id = R.id.ed_settlement;
        break missingId;
      }
      return new ActivityEditorialPriceBinding((LinearLayout) rootView, btnConfirm, edProposal,
          edSettlement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
