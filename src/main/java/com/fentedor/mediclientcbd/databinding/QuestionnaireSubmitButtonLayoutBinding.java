/*
 * Inflates questionnaire_submit_button_layout and gives typed access to its LinearLayout root and
 * the StateButton inside it. The inflate overloads differ only in parent handling and both hand
 * the result to bind, which throws a NullPointerException when btn_submit is not found under the
 * root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class QuestionnaireSubmitButtonLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSubmit;

  private QuestionnaireSubmitButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnaireSubmitButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached, with no parent for layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnaireSubmitButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent. Passing false and attaching
    // manually keeps one path for both cases, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.questionnaire_submit_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnaireSubmitButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      StateButton btnSubmit = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new QuestionnaireSubmitButtonLayoutBinding((LinearLayout) rootView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
