/*
 * Binds the cart list item, a ConstraintLayout with three images, a divider view and four text
 * fields, to typed fields. inflate creates R.layout.item_cart_list and passes its root to bind.
 * bind finds eight required children in a fixed order and builds the binding only when every one
 * is present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCartListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountAdd;

  @NonNull
  public final ImageView ivCountReduce;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held as a plain View; bind does no cast for line_bottom, so any view type with that id is
   * accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvField1;

  @NonNull
  public final TextView tvField4;

  @NonNull
  public final TextView tvSelectCount;

  /**
   * Three parameters are ImageView and four are TextView, so the argument order in bind decides
   * which view lands in which field.
   */
  private ItemCartListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCountAdd,
      @NonNull ImageView ivCountReduce, @NonNull ImageView ivIcon, @NonNull View lineBottom,
      @NonNull TextView tvDistributor, @NonNull TextView tvField1, @NonNull TextView tvField4,
      @NonNull TextView tvSelectCount) {
    this.rootView = rootView;
    this.ivCountAdd = ivCountAdd;
    this.ivCountReduce = ivCountReduce;
    this.ivIcon = ivIcon;
    this.lineBottom = lineBottom;
    this.tvDistributor = tvDistributor;
    this.tvField1 = tvField1;
    this.tvField4 = tvField4;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root; a non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_cart_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Order is iv_count_add, iv_count_reduce, iv_icon, line_bottom, tv_distributor, tv_field1,
    // tv_field4, tv_select_count. For example, if iv_icon and tv_field4 are both missing, the
    // break happens at iv_icon and only that name reaches the message.
    missingId: {
      id = R.id.iv_count_add;
      ImageView ivCountAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountAdd == null) {
        break missingId;
      }

      id = R.id.iv_count_reduce;
      ImageView ivCountReduce = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountReduce == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // No cast here, unlike the other lookups, because the field type is View.
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_distributor;
      TextView tvDistributor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_field1;
      TextView tvField1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvField1 == null) {
        break missingId;
      }

      id = R.id.tv_field4;
      TextView tvField4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvField4 == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemCartListBinding((ConstraintLayout) rootView, ivCountAdd, ivCountReduce, ivIcon,
          lineBottom, tvDistributor, tvField1, tvField4, tvSelectCount);
    }
    // id holds the value of the lookup that broke out of the block, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
