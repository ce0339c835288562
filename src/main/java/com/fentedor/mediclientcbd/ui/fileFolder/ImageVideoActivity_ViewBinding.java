/*
 * ButterKnife binding that finds the recycler view, refresh layout, empty-state text and top
 * header text by id, in the decor view or a given root, and assigns them to the activity's public
 * fields. Each lookup fails if its view is missing or has the wrong type. unbind nulls all four
 * fields and drops the target, so the fields must not be used after it.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class ImageVideoActivity_ViewBinding implements Unbinder {
  private ImageVideoActivity target;

  public ImageVideoActivity_ViewBinding(ImageVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageVideoActivity_ViewBinding(ImageVideoActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", XRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvTopHead = Utils.findRequiredViewAsType(source, R.id.tv_top_header, "field 'mTvTopHead'", TextView.class);
  }

  @Override
  public void unbind() {
    ImageVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.xRefreshLayout = null;
    target.mTvEmpty = null;
    target.mTvTopHead = null;
  }
}
