/*
 * Holds typed references to the views of the activity_picture_video layout: a top bar, two text
 * views, a recycler view and a refresh layout. inflate builds the view tree and passes it to bind.
 * bind finds each view by ID and wraps the top bar in its own TopBarBinding. Only after that does
 * it call the private constructor, so a returned binding has every field set. A layout missing any
 * of those IDs makes bind throw instead of returning.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityPictureVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Stored as the TopBarBinding built from the title view, not as the view itself.
   */
  public final TopBarBinding title;

  public final TextView tvEmpty;

  public final TextView tvTopHeader;

  public final XRecyclerView xRecyclerView;

  public final XRefreshLayout xRefreshLayout;

  private ActivityPictureVideoBinding(ConstraintLayout rootView, TopBarBinding title,
      TextView tvEmpty, TextView tvTopHeader, XRecyclerView xRecyclerView,
      XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.title = title;
    this.tvEmpty = tvEmpty;
    this.tvTopHeader = tvTopHeader;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPictureVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPictureVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root, which bind
    // needs, while a non-null parent still supplies layout parameters. Attaching is done
    // afterwards by addView, which throws NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_picture_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPictureVideoBinding bind(View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_top_header;
      TextView tvTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeader == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityPictureVideoBinding((ConstraintLayout) rootView, binding_title, tvEmpty,
          tvTopHeader, xRecyclerView, xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
