/*
 * Gives typed, non-null access to fourteen views of the activity_confirm_order layout, whose root
 * is a LinearLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated tree to bind. Both paths end in bind, which looks up each child by id
 * and hands the results, with the root, to the private constructor. The instance holds only final
 * references, so its set of views is fixed once built, and getRoot returns the root for the caller
 * to attach or display.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.AmountView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityConfirmOrderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  @NonNull
  public final AutoDeleteEditText edtBuyer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final ShowMorePriceTextView tvAllPrice;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ShowMorePriceTextView tvPrice;

  @NonNull
  public final TextView tvSubtotalCount;

  @NonNull
  public final ShowMorePriceTextView tvSubtotalPrice;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AmountView viewAmount;

  /**
   * Private, so an instance exists only after bind has found every view; the arguments are stored
   * as given, with no checks of their own.
   */
  private ActivityConfirmOrderBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSubmit, @NonNull AutoDeleteEditText edtBuyer,
      @NonNull ImageView ivImage, @NonNull LinearLayout llBottom,
      @NonNull RelativeLayout rlAmount, @NonNull ShowMorePriceTextView tvAllPrice,
      @NonNull TextView tvDescribe, @NonNull TextView tvName,
      @NonNull ShowMorePriceTextView tvPrice, @NonNull TextView tvSubtotalCount,
      @NonNull ShowMorePriceTextView tvSubtotalPrice, @NonNull TextView tvSymbol,
      @NonNull TextView tvTitle, @NonNull AmountView viewAmount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtBuyer = edtBuyer;
    this.ivImage = ivImage;
    this.llBottom = llBottom;
    this.rlAmount = rlAmount;
    this.tvAllPrice = tvAllPrice;
    this.tvDescribe = tvDescribe;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvSubtotalCount = tvSubtotalCount;
    this.tvSubtotalPrice = tvSubtotalPrice;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
    this.viewAmount = viewAmount;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached root that gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate returns the parent rather than the layout root
    // when attaching, and bind needs the root. The parent is still passed so the root receives
    // layout params built for it.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup that succeeds falls through toward the return at the end of this labeled block,
    // and any null breaks out with id still holding that view's id. Lookups run in the listed
    // order, so if both edt_buyer and tv_name are absent, the error names edt_buyer.
    missingId: {
      id = R.id.btn_submit;
      // The result is typed to the local, so if the element with this id is of another class the
      // assignment throws ClassCastException instead of breaking out.
      StateButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_buyer;
      AutoDeleteEditText edtBuyer = ViewBindings.findChildViewById(rootView, id);
      if (edtBuyer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_amount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.tv_allPrice;
      ShowMorePriceTextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      ShowMorePriceTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subtotalCount;
      TextView tvSubtotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalCount == null) {
        break missingId;
      }

      id = R.id.tv_subtotalPrice;
      ShowMorePriceTextView tvSubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_amount;
      AmountView viewAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAmount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityConfirmOrderBinding((LinearLayout) rootView, btnSubmit, edtBuyer, ivImage,
          llBottom, rlAmount, tvAllPrice, tvDescribe, tvName, tvPrice, tvSubtotalCount,
          tvSubtotalPrice, tvSymbol, tvTitle, viewAmount);
    }
    // Reached only through a break. getResourceName expands the recorded id into its full name,
    // for example package:id/tv_price when tv_price is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing required view is reported when binding, not later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
