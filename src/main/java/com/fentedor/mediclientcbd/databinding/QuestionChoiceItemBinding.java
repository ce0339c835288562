/*
 * Binds the question_choice_item layout, whose LinearLayout root must hold an XRecyclerView with
 * id rv_options. Both inflate overloads inflate and then call bind, which either returns the
 * binding or throws a NullPointerException naming rv_options.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class QuestionChoiceItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvOptions;

  private QuestionChoiceItemBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvOptions) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionChoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_choice_item, parent, false);
    // Only reached with attachToParent true, which calls addView on parent and so needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has one exit that returns a binding, and every break lands on the throw
    // after it.
    missingId: {
      id = R.id.rv_options;
      // The lookup runs below the root view, and the cast expects an XRecyclerView at that id.
      XRecyclerView rvOptions = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      return new QuestionChoiceItemBinding((LinearLayout) rootView, rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
