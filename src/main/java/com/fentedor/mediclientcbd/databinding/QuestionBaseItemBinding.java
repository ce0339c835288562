/*
 * Inflates the question_base_item layout and binds its LinearLayout root, an inner LinearLayout
 * and a TextView. Both inflate overloads go through bind, which also serves a view inflated
 * elsewhere, and it requires both child ids to be present.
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

public final class QuestionBaseItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linOptions;

  @NonNull
  public final TextView tvQuestionTitle;

  private QuestionBaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linOptions, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.linOptions = linOptions;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so they are dropped and the caller sets layout params itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBaseItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lin_options;
      LinearLayout linOptions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linOptions == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new QuestionBaseItemBinding((LinearLayout) rootView, linOptions, tvQuestionTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // shows the id as declared in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
