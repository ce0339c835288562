/*
 * Wraps one inflated item_face_to_face_friend layout, whose root is a LinearLayout, in an object
 * that holds typed references to its portrait and name views. Callers either use an inflate
 * overload, which inflates the layout and then calls bind, or call bind on a root they already
 * have. bind looks up each child once and either returns the holder or throws.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemFaceToFaceFriendBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView cvPortrait;

  @NonNull
  public final LinearLayout linParent;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private ItemFaceToFaceFriendBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView cvPortrait, @NonNull LinearLayout linParent,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvPortrait = cvPortrait;
    this.linParent = linParent;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaceToFaceFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaceToFaceFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching the
    // view yet; attaching is left to the next step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_face_to_face_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaceToFaceFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_portrait;
      CircleImageView cvPortrait = ViewBindings.findChildViewById(rootView, id);
      if (cvPortrait == null) {
        break missingId;
      }

      // linParent is the root itself rather than a child lookup, so linParent and getRoot() return
      // the same LinearLayout. The cast throws ClassCastException if bind is given any other root
      // type.
      LinearLayout linParent = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemFaceToFaceFriendBinding((LinearLayout) rootView, cvPortrait, linParent, tvName);
    }
    // Reached only through break. For example, a missing tv_name yields "Missing required view
    // with ID: <package>:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
