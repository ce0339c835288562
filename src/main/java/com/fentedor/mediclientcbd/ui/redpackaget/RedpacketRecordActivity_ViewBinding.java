/*
 * Binds the red-packet record screen's title bar and list views to RedpacketRecordActivity fields
 * and clears them on unbind. The one-argument constructor searches the activity's window, so the
 * layout must already be set.
 */
package com.fentedor.mediclientcbd.ui.redpackaget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class RedpacketRecordActivity_ViewBinding implements Unbinder {
  private RedpacketRecordActivity target;

  public RedpacketRecordActivity_ViewBinding(RedpacketRecordActivity target) {
    // The decor view contains the whole window, so content-view IDs are found there once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public RedpacketRecordActivity_ViewBinding(RedpacketRecordActivity target, View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.icMore = Utils.findRequiredViewAsType(source, R.id.ic_more, "field 'icMore'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The header in initView is placed using this list's parent, so the list must already be bound
    // by then.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    RedpacketRecordActivity target = this.target;
    // Only the first unbind clears the fields; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.icMore = null;
    target.tvTitle = null;
    target.mRecyclerView = null;
  }
}
