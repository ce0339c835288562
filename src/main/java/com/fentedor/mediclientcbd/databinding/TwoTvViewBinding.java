/*
 * Binds the two_tv_view layout to typed fields. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up three TextViews and two plain Views below that root by id
 * and stores them next to the root, which is cast to LinearLayout. Because the constructor is
 * private, bind is the only way to get an instance, and it checks each of the five views for null
 * first. So every field of a returned object is non-null. If one of the five ids is missing from
 * the layout, bind throws a NullPointerException naming that id; if the root is not a
 * LinearLayout, the cast fails instead.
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

import com.fentedor.mediclientcbd.R;

public final class TwoTvViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vNarrow;

  @NonNull
  public final View vWide;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view.
   */
  private TwoTvViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvTitle, @NonNull View vNarrow,
      @NonNull View vWide) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvTitle = tvTitle;
    this.vNarrow = vNarrow;
    this.vWide = vWide;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTvViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root stays detached, and its layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTvViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build layout params for the
    // root. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.two_tv_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTvViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_narrow;
      View vNarrow = ViewBindings.findChildViewById(rootView, id);
      if (vNarrow == null) {
        break missingId;
      }

      id = R.id.v_wide;
      View vWide = ViewBindings.findChildViewById(rootView, id);
      if (vWide == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, even when all five children were found.
      return new TwoTvViewBinding((LinearLayout) rootView, tvContent, tvContentTitle, tvTitle,
          vNarrow, vWide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
