/*
 * Binds the activity_search_channel_layout layout to two fields: a TagFlowLayout and the binding
 * of an included search top bar. inflate creates the tree and delegates to bind. bind looks up the
 * TagFlowLayout first and then the top bar view, which it wraps with
 * LayoutSearchTopBarBinding.bind. Either lookup coming back null ends the call with an exception
 * naming that id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.flowlayout.TagFlowLayout;
import com.fentedor.mediclientcbd.R;

public final class ActivitySearchChannelLayoutBinding {
  private final LinearLayout rootView;

  public final TagFlowLayout layoutMyChannel;

  /**
   * Holds a nested binding rather than a View, so the top bar's children are reached through this
   * field.
   */
  public final LayoutSearchTopBarBinding layoutSearchTopBar;

  private ActivitySearchChannelLayoutBinding(LinearLayout rootView,
      TagFlowLayout layoutMyChannel,
      LayoutSearchTopBarBinding layoutSearchTopBar) {
    this.rootView = rootView;
    this.layoutMyChannel = layoutMyChannel;
    this.layoutSearchTopBar = layoutSearchTopBar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchChannelLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchChannelLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is not attached here. When attachToParent is true it is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_search_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchChannelLayoutBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_my_channel;
      TagFlowLayout layoutMyChannel = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyChannel == null) {
        break missingId;
      }

      id = R.id.layout_search_top_bar;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View layoutSearchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchTopBar == null) {
        break missingId;
      }
      LayoutSearchTopBarBinding pLayoutSearchTopBar = LayoutSearchTopBarBinding.bind(layoutSearchTopBar);

      // This line runs only when both lookups succeeded. The root must be a LinearLayout for the
      // cast to succeed.
      return new ActivitySearchChannelLayoutBinding((LinearLayout) rootView, layoutMyChannel,
          pLayoutSearchTopBar);
    }
    // id is layout_my_channel or layout_search_top_bar, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
