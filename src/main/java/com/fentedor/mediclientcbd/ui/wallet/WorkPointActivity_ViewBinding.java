/*
 * Binds the wallet screen's five views by looking up each id in the activity's decor view or in a
 * given root, and sets those fields back to null in unbind. It has to run after the content view
 * is set, and unbind can succeed only once.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class WorkPointActivity_ViewBinding implements Unbinder {
  private WorkPointActivity target;

  public WorkPointActivity_ViewBinding(WorkPointActivity target) {
    // The one-argument form searches the whole window, so every id has to be present in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public WorkPointActivity_ViewBinding(WorkPointActivity target, View source) {
    this.target = target;

    // Any missing or mistyped view throws here with the field name in its message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ic_left, "field 'ivLeft'", AppCompatImageButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ic_setting, "field 'ivSetting'", ImageView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.ic_show, "field 'ivShow'", ImageView.class);
    target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkPointActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.mRecyclerView = null;
    target.ivSetting = null;
    target.ivShow = null;
    target.mXRefreshLayout = null;
  }
}
