/*
 * Binds the picture_folder_window layout, a LinearLayout root holding a RecyclerView. inflate
 * builds the tree and calls bind, and bind takes llRoot from the root itself and looks up only
 * mRecyclerView, throwing a NullPointerException naming that id if it is absent.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zallalio.picture.R;

import androidx.viewbinding.ViewBindings;

public final class PictureFolderWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llRoot and the private rootView refer to the same LinearLayout, so changes through either
   * affect one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView mRecyclerView;

  private PictureFolderWindowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureFolderWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureFolderWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_folder_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureFolderWindowBinding bind(@NonNull View rootView) {
    // The root itself fills llRoot instead of a child lookup, so this cast throws
    // ClassCastException for a non-LinearLayout root before mRecyclerView is searched.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id = R.id.mRecyclerView;
    RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (mRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // rootView is passed twice, once as the root and once as llRoot.
    return new PictureFolderWindowBinding((LinearLayout) rootView, llRoot, mRecyclerView);
  }
}
