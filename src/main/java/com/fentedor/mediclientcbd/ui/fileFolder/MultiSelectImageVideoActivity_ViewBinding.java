/*
 * Binds the activity's ButterKnife-annotated views and clicks. The constructor looks up each
 * required view under the given root, which is the window's decor view by default, stores it in
 * the activity's field, and sends taps on the preview text and the confirm row to clickView
 * through a debouncing listener. unbind reverses this by nulling the fields and removing both
 * listeners, and it may run only once.
 */
package com.fentedor.mediclientcbd.ui.fileFolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public class MultiSelectImageVideoActivity_ViewBinding implements Unbinder {
  private MultiSelectImageVideoActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's field has been cleared.
   */
  private View viewTvPreview;

  private View viewLlOk;

  public MultiSelectImageVideoActivity_ViewBinding(MultiSelectImageVideoActivity target) {
    // Searches the whole window, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MultiSelectImageVideoActivity_ViewBinding(final MultiSelectImageVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.xRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'xRefreshLayout'", XRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mTvTopHead = Utils.findRequiredViewAsType(source, R.id.tv_top_header, "field 'mTvTopHead'", TextView.class);
    // One lookup serves both the field and the click binding, so a missing view fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'clickView'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    viewTvPreview = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.mTvImgNum = Utils.findRequiredViewAsType(source, R.id.tv_img_num, "field 'mTvImgNum'", TextView.class);
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'mLlOk' and method 'clickView'");
    target.mLlOk = Utils.castView(view, R.id.ll_ok, "field 'mLlOk'", LinearLayout.class);
    viewLlOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultiSelectImageVideoActivity target = this.target;
    // A second call throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.xRefreshLayout = null;
    target.mTvEmpty = null;
    target.mTvTopHead = null;
    target.mTvPreview = null;
    target.mTvImgNum = null;
    target.mTvComplete = null;
    target.mLlOk = null;

    // The listeners are removed so these views no longer call back into the activity.
    viewTvPreview.setOnClickListener(null);
    viewTvPreview = null;
    viewLlOk.setOnClickListener(null);
    viewLlOk = null;
  }
}
