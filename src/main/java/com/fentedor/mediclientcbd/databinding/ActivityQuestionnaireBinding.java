/*
 * Gives typed access to the questionnaire screen layout, a LinearLayout root with one required
 * list view. The inflate overloads inflate the layout and pass its root to bind, which can also be
 * called on an existing root. bind finds the list by id and builds the binding only if it is
 * present, throwing a NullPointerException with the id's resource name otherwise.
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

public final class ActivityQuestionnaireBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound here; its XRecyclerView type must match the layout or the cast in bind
   * fails.
   */
  @NonNull
  public final XRecyclerView rvQuestion;

  private ActivityQuestionnaireBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView rvQuestion) {
    this.rootView = rootView;
    this.rvQuestion = rvQuestion;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; attaching to parent,
    // if asked, is done below.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name.
    int id;
    // If rv_question is absent, the break skips construction and the throw after the block names
    // that id.
    missingId: {
      id = R.id.rv_question;
      XRecyclerView rvQuestion = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException.
      return new ActivityQuestionnaireBinding((LinearLayout) rootView, rvQuestion);
    }
    // getResourceName gives the id as "package:type/name" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
