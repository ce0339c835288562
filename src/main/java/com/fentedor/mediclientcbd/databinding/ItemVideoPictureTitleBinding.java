/*
 * Wraps a layout whose root is a lone TextView. bind casts that root and keeps it both as rootView
 * and tvIndex, and inflate creates the tree and passes it to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

public final class ItemVideoPictureTitleBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, since both come from one cast of the root.
   */
  @NonNull
  public final TextView tvIndex;

  private ItemVideoPictureTitleBinding(@NonNull TextView rootView, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemVideoPictureTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoPictureTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent provide layout params while the root stays unattached until
    // the optional addView below.
    View root = inflater.inflate(R.layout.item_video_picture_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoPictureTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so no ID lookup is done. Any root of a class other than TextView
    // fails here with ClassCastException.
    TextView tvIndex = (TextView) rootView;

    return new ItemVideoPictureTitleBinding((TextView) rootView, tvIndex);
  }
}
