/*
 * Binds the include_rating_view layout, a ConstraintLayout root holding a plain View, an
 * XRecyclerView and two TextViews. Both inflate overloads end in bind, which finds the four
 * children by id in declaration order. bind either builds the holder or throws naming the first id
 * not found, so every field is non-null on a returned instance.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeRatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineOrder;

  @NonNull
  public final XRecyclerView rvRating;

  @NonNull
  public final TextView tvOrderRating;

  @NonNull
  public final TextView tvOrderRatingTips;

  private IncludeRatingViewBinding(@NonNull ConstraintLayout rootView, @NonNull View lineOrder,
      @NonNull XRecyclerView rvRating, @NonNull TextView tvOrderRating,
      @NonNull TextView tvOrderRatingTips) {
    this.rootView = rootView;
    this.lineOrder = lineOrder;
    this.rvRating = rvRating;
    this.tvOrderRating = tvOrderRating;
    this.tvOrderRatingTips = tvOrderRatingTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below so bind gets
    // this layout's root.
    View root = inflater.inflate(R.layout.include_rating_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeRatingViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.line_order;
      // lineOrder is typed as View, so any view class with this id is accepted; only absence
      // breaks out.
      View lineOrder = ViewBindings.findChildViewById(rootView, id);
      if (lineOrder == null) {
        break missingId;
      }

      id = R.id.rv_rating;
      // A view with rv_rating that is not an XRecyclerView throws ClassCastException on assignment
      // rather than reaching the null check.
      XRecyclerView rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.tv_order_rating;
      TextView tvOrderRating = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRating == null) {
        break missingId;
      }

      id = R.id.tv_order_rating_tips;
      TextView tvOrderRatingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRatingTips == null) {
        break missingId;
      }

      return new IncludeRatingViewBinding((ConstraintLayout) rootView, lineOrder, rvRating,
          tvOrderRating, tvOrderRatingTips);
    }
    // getResourceName turns the int id into a readable name such as package:id/rv_rating for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
