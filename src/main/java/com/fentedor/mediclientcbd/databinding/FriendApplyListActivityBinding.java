/*
 * Binds the friend_apply_list_activity layout: one XRecyclerView with id rv_contacts under a
 * LinearLayout root. inflate produces the tree and passes its root to bind, which locates the list
 * below the root and constructs the wrapper. When the list cannot be found, bind throws a
 * NullPointerException naming the id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FriendApplyListActivityBinding {
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView rvContacts;

  private FriendApplyListActivityBinding(LinearLayout rootView, XRecyclerView rvContacts) {
    this.rootView = rootView;
    this.rvContacts = rvContacts;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendApplyListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendApplyListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done with addView below, which would throw
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.friend_apply_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendApplyListActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Only rv_contacts is searched, so the name reported after a break is that id.
    missingId: {
      id = R.id.rv_contacts;
      XRecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new FriendApplyListActivityBinding((LinearLayout) rootView, rvContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
