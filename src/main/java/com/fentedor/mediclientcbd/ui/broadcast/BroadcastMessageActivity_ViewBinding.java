/*
 * Butter Knife view binding that assigns the message list, its refresh layout and the overlay
 * image watcher from the activity's layout by id, and sets all three fields back to null on
 * unbind.
 */
package com.fentedor.mediclientcbd.ui.broadcast;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.image.ImagePreviewWatcher;
import com.fentedor.mediclientcbd.R;

public class BroadcastMessageActivity_ViewBinding implements Unbinder {
  private BroadcastMessageActivity target;

  public BroadcastMessageActivity_ViewBinding(BroadcastMessageActivity target) {
    // Uses the window's decor view as the root to search when no other view is given.
    this(target, target.getWindow().getDecorView());
  }

  public BroadcastMessageActivity_ViewBinding(BroadcastMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change breaks binding at creation time.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
    target.mPreviewWatcher = Utils.findRequiredViewAsType(source, R.id.iv_image_watcher, "field 'mPreviewWatcher'", ImagePreviewWatcher.class);
  }

  @Override
  public void unbind() {
    BroadcastMessageActivity target = this.target;
    // Clearing target first means any later unbind call fails here instead of touching the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding view references after unbinding.
    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
    target.mPreviewWatcher = null;
  }
}
