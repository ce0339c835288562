/*
 * Binds the recycler and refresh layout fields of the meeting list activity, either from the
 * window's decor view or from a given root view, and sets them to null on unbind. A missing view
 * fails at lookup, and a second unbind throws IllegalStateException.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class LearningMeetingListActivity_ViewBinding implements Unbinder {
  private LearningMeetingListActivity target;

  public LearningMeetingListActivity_ViewBinding(LearningMeetingListActivity target) {
    // Uses the whole window content as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public LearningMeetingListActivity_ViewBinding(LearningMeetingListActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LearningMeetingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mXRefreshLayout = null;
  }
}
