/*
 * Wraps the subjective_question_item layout, exposing its one answer field and the LinearLayout
 * root. Every path ends in bind, which looks up edt_answer and throws if it is absent, so a
 * returned binding never holds a null field.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class SubjectiveQuestionItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAnswer;

  private SubjectiveQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAnswer) {
    this.rootView = rootView;
    this.edtAnswer = edtAnswer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectiveQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectiveQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params for the root; addView then
    // attaches it, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.subjective_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectiveQuestionItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.edt_answer;
      EditText edtAnswer = ViewBindings.findChildViewById(rootView, R.id.edt_answer);
      if (edtAnswer == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other type fails this cast with
      // ClassCastException.
      return new SubjectiveQuestionItemBinding((LinearLayout) rootView, edtAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
