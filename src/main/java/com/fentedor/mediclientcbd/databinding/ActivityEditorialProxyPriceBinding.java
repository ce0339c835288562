/*
 * Binds the activity_editorial_proxy_price layout: a StateButton, one AutoDeleteEditText
 * ed_settlement and two MoneyTextView fields, tv_income and tv_proposal, under a LinearLayout
 * root. inflate builds the tree and delegates to bind. bind checks btn_confirm, ed_settlement,
 * tv_income and tv_proposal in that order and constructs the binding only when all four exist.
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
import com.zallalio.common.res.widget.MoneyTextView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityEditorialProxyPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnConfirm;

  @NonNull
  public final AutoDeleteEditText edSettlement;

  @NonNull
  public final MoneyTextView tvIncome;

  @NonNull
  public final MoneyTextView tvProposal;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityEditorialProxyPriceBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnConfirm, @NonNull AutoDeleteEditText edSettlement,
      @NonNull MoneyTextView tvIncome, @NonNull MoneyTextView tvProposal) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edSettlement = edSettlement;
    this.tvIncome = tvIncome;
    this.tvProposal = tvProposal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditorialProxyPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditorialProxyPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView is called on it; a null
    // parent ends in a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.activity_editorial_proxy_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditorialProxyPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    missingId: {
      StateButton btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }
      AutoDeleteEditText edSettlement = ViewBindings.findChildViewById(rootView, R.id.ed_settlement);
      if (edSettlement == null) {
        id = R.id.ed_settlement;
        break missingId;
      }
      MoneyTextView tvIncome = ViewBindings.findChildViewById(rootView, R.id.tv_income);
      if (tvIncome == null) {
        id = R.id.tv_income;
        break missingId;
      }
      MoneyTextView tvProposal = ViewBindings.findChildViewById(rootView, R.id.tv_proposal);
      if (tvProposal == null) {
        id = R.id.tv_proposal;
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException, even after all four children were found.
      return new ActivityEditorialProxyPriceBinding((LinearLayout) rootView, btnConfirm,
          edSettlement, tvIncome, tvProposal);
    }
    // getResourceName yields the full package:type/entry form, so a missing tv_income is reported
    // as Missing required view with ID: followed by <package>:id/tv_income.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
