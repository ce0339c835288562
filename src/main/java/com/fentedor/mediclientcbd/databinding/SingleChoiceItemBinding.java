/*
 * Wraps the single_choice_item layout so callers reach its check image and option text through
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind, which finds the two required children and casts the root to LinearLayout. bind can also
 * be called directly on a view tree that already exists. Fields are set once in the private
 * constructor, and only bind calls it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class SingleChoiceItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvOption;

  private SingleChoiceItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvOption = tvOption;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root, while
    // attaching is done by addView; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.single_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, R.id.tv_option);
      if (tvOption == null) {
        break missingId;
      }

      return new SingleChoiceItemBinding((LinearLayout) rootView, ivCheck, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
