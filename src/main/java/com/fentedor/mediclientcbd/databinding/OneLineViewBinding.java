/*
 * Wraps the one_line_view layout, a LinearLayout root holding a plain View and two TextViews, in
 * one object with a public field per child. Both inflate overloads end in bind, which finds every
 * child by id or throws, so a built instance never holds a null field.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class OneLineViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying line_one is accepted.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final TextView tvOneContent;

  @NonNull
  public final TextView tvOneTitle;

  private OneLineViewBinding(@NonNull LinearLayout rootView, @NonNull View lineOne,
      @NonNull TextView tvOneContent, @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.lineOne = lineOne;
    this.tvOneContent = tvOneContent;
    this.tvOneTitle = tvOneTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneLineViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneLineViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater build the root's layout params from
    // parent; the manual addView then attaches only on request.
    View root = inflater.inflate(R.layout.one_line_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneLineViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that failed. For
    // example, if line_one and tv_one_content are found but tv_one_title is not, the exception
    // names tv_one_title.
    missingId: {
      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.tv_one_content;
      TextView tvOneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOneContent == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a root of that type.
      return new OneLineViewBinding((LinearLayout) rootView, lineOne, tvOneContent, tvOneTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
