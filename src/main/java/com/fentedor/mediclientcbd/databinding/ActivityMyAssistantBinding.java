/*
 * Holds typed references to the LinearLayout root of layout activity_my_assistant and three
 * children: a StateButton, a nested LinearLayout and an XRecyclerView. The inflate overloads build
 * the tree and call bind. bind resolves the three ids in order and throws on the first absent one,
 * so every field of a built instance is non-null.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class ActivityMyAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnAdd;

  @NonNull
  public final LinearLayout linNoAssistant;

  @NonNull
  public final XRecyclerView rvAssistant;

  private ActivityMyAssistantBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnAdd,
      @NonNull LinearLayout linNoAssistant, @NonNull XRecyclerView rvAssistant) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.linNoAssistant = linNoAssistant;
    this.rvAssistant = rvAssistant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: null parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; the parent, if any, only lends layout params, and the
    // optional addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_my_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAssistantBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Order is btn_add, lin_no_assistant, rv_assistant; with only rv_assistant absent, the first
    // two lookups succeed and id ends on rv_assistant.
    missingId: {
      id = R.id.btn_add;
      StateButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.lin_no_assistant;
      LinearLayout linNoAssistant = ViewBindings.findChildViewById(rootView, id);
      if (linNoAssistant == null) {
        break missingId;
      }

      id = R.id.rv_assistant;
      XRecyclerView rvAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistant == null) {
        break missingId;
      }

      // A root other than LinearLayout fails this cast with ClassCastException.
      return new ActivityMyAssistantBinding((LinearLayout) rootView, btnAdd, linNoAssistant,
          rvAssistant);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
