/*
 * Binds the dialog_contract_people_list layout, whose FrameLayout root is exposed twice: privately
 * through getRoot and publicly as parentLayout. The TagFlowLayout found among the root's children
 * is exposed beside it. bind does the lookup; the inflate overloads only create the view tree and
 * hand it to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogContractPeopleListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final TagFlowLayout peopleFlowLayout;

  private DialogContractPeopleListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout parentLayout, @NonNull TagFlowLayout peopleFlowLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.peopleFlowLayout = peopleFlowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractPeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflation build layout params for the root, even though attaching is
    // left to addView.
    View root = inflater.inflate(R.layout.dialog_contract_people_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractPeopleListBinding bind(@NonNull View rootView) {
    // The root view is also the parent layout.
    FrameLayout parentLayout = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.people_flow_layout;
      // findChildViewById searches only below the root, so parentLayout comes from a cast rather
      // than an ID lookup. If people_flow_layout is missing, id still holds it and control jumps
      // to the exception.
      TagFlowLayout peopleFlowLayout = (TagFlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (peopleFlowLayout == null) {
        break missingId;
      }

      return new DialogContractPeopleListBinding((FrameLayout) rootView, parentLayout,
          peopleFlowLayout);
    }
    // getResourceName turns the failed int ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
