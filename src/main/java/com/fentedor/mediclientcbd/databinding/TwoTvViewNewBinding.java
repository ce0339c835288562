/*
 * Binds the two_tv_view_new layout, which holds three TextViews and one plain View, and keeps them
 * beside the root cast to LinearLayout. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. So a returned object always has all four views present. The
 * first id that bind cannot find is reported by resource name in a NullPointerException, and any
 * ids after it are not looked up.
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

public final class TwoTvViewNewBinding {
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

  private TwoTvViewNewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvTitle, @NonNull View vNarrow) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvTitle = tvTitle;
    this.vNarrow = vNarrow;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTvViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoTvViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always gets the inflated layout's own root. If
    // attachToParent is true, the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.two_tv_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTvViewNewBinding bind(@NonNull View rootView) {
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

      // The root has to be a LinearLayout. A layout whose root element has another type fails this
      // cast, after all four lookups have passed.
      return new TwoTvViewNewBinding((LinearLayout) rootView, tvContent, tvContentTitle, tvTitle,
          vNarrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
