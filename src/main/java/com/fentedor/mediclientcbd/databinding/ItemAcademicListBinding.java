/*
 * Binds the item_academic_list layout: a ConstraintLayout root and ten required TextViews beneath
 * it. Both inflate overloads end in bind, which finds each TextView by ID once and constructs the
 * binding only when all ten are present; otherwise it throws NullPointerException naming the first
 * one absent. Fields are final, so a binding always points at the views it was built from.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemAcademicListBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNameTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitleNo;

  /**
   * Parameters follow the order bind finds them; all ten are already checked non-null.
   */
  private ItemAcademicListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvCount, @NonNull TextView tvName, @NonNull TextView tvNameTitle,
      @NonNull TextView tvNo, @NonNull TextView tvProductName, @NonNull TextView tvProductNameTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitleNo) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvNo = tvNo;
    this.tvProductName = tvProductName;
    this.tvProductNameTitle = tvProductNameTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitleNo = tvTitleNo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcademicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root produce no layout params; use the
    // three-argument form with a parent when they must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAcademicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only builds layout params; false keeps the inflater from adding the
    // root, which the next lines do instead.
    View root = inflater.inflate(R.layout.item_academic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAcademicListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one ends the block and its ID is reported.
    int id;
    // Lookups run from tv_amount to tv_title_no; a missing tv_title_no is found only after the
    // nine earlier lookups succeed, and if tv_count and tv_time are both absent only tv_count is
    // named.
    missingId: {
      id = R.id.tv_amount;
      // Each assignment casts the generic result to TextView, so a child with this ID of another
      // class throws ClassCastException rather than the missing-view error.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_title;
      TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_name_title;
      TextView tvProductNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_no;
      TextView tvTitleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNo == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemAcademicListBinding((ConstraintLayout) rootView, tvAmount, tvCount, tvName,
          tvNameTitle, tvNo, tvProductName, tvProductNameTitle, tvTime, tvTimeTitle, tvTitleNo);
    }
    // getResourceName yields the full resource name in package:id/name form, so the message
    // identifies the exact absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
