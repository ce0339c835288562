/*
 * Binds R.layout.fragment_chat_shelves_list, whose only required child is the rv_shelves list.
 * inflate creates the tree and calls bind, which resolves that child, casts the root to
 * ConstraintLayout and builds the instance, or throws when the child is missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FragmentChatShelvesListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView rvShelves;

  private FragmentChatShelvesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView rvShelves) {
    this.rootView = rootView;
    this.rvShelves = rvShelves;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatShelvesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatShelvesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so root is the layout's own root. A requested attachment is done
    // afterwards by addView, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat_shelves_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatShelvesListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean rv_shelves was not found under rootView.
    missingId: {
      id = R.id.rv_shelves;
      XRecyclerView rvShelves = ViewBindings.findChildViewById(rootView, id);
      if (rvShelves == null) {
        break missingId;
      }

      return new FragmentChatShelvesListBinding((ConstraintLayout) rootView, rvShelves);
    }
    // Resolves the failed ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
