/*
 * Binds the liveroom_live_type_dialog layout, a LinearLayout root holding an XRecyclerView list
 * and a title TextView. inflate builds the tree and calls bind. bind resolves recycler_list and
 * then tv_title, and throws naming the first one it does not find.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.live.R;

public final class LiveroomLiveTypeDialogBinding {
  /**
   * Exposed via getRoot; bind casts the view passed to it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView recyclerList;

  @NonNull
  public final TextView tvTitle;

  private LiveroomLiveTypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView recyclerList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveroomLiveTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveroomLiveTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by a separate addView
    // call.
    View root = inflater.inflate(R.layout.liveroom_live_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveroomLiveTypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The constructor call is reached only when both lookups succeed. A null from either breaks to
    // the throw below, with id naming the missing view.
    missingId: {
      id = R.id.recycler_list;
      XRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveroomLiveTypeDialogBinding((LinearLayout) rootView, recyclerList, tvTitle);
    }
    // Example: a layout lacking recycler_list fails on the first lookup, so tv_title is never
    // checked and the message names recycler_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
