/*
 * Wraps the include_form_base_look_more_view layout: a FrameLayout root with an image and a text
 * child. inflate produces the tree and bind resolves the children in order. The root is also
 * exposed as layoutLookMore, so getRoot() and layoutLookMore return the same FrameLayout.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class IncludeFormBaseLookMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout layoutLookMore;

  @NonNull
  public final TextView tvMore;

  private IncludeFormBaseLookMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMore, @NonNull FrameLayout layoutLookMore, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.layoutLookMore = layoutLookMore;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFormBaseLookMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFormBaseLookMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added manually only when attachToParent is true. With a null parent, the root's
    // layout_ attributes are not turned into LayoutParams, so the receiving container sizes it.
    View root = inflater.inflate(R.layout.include_form_base_look_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFormBaseLookMoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_more is checked before tv_more. If both are absent, the exception reports iv_more
      // because the block exits at the first failed lookup.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // This is not looked up by id: the root itself is cast, so a root of another type fails here
      // with ClassCastException.
      FrameLayout layoutLookMore = (FrameLayout) rootView;

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new IncludeFormBaseLookMoreViewBinding((FrameLayout) rootView, ivMore, layoutLookMore,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
