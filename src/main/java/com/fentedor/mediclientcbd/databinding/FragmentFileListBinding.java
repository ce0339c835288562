/*
 * Binds the one recycler view of the fragment_file_list layout, whose root is a ConstraintLayout.
 * inflate builds the tree and always calls bind. bind returns a binding only when xRecyclerView
 * exists under the root, and otherwise throws a NullPointerException naming that ID.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public final class FragmentFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XRecyclerView xRecyclerView;

  private FragmentFileListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, and attaching is left to addView below.
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast must succeed for getRoot's declared type; a root of another type
      // throws ClassCastException.
      return new FragmentFileListBinding((ConstraintLayout) rootView, xRecyclerView);
    }
    // Only reached when xRecyclerView was not found, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
