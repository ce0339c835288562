/*
 * Looks up each @BindView view of BroadcastHomePageActivity by id and assigns it into the
 * activity's package-private fields, then clears them again on unbind. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root view.
 * unbind may run only once: it drops the activity reference first, so a second call finds it null
 * and throws.
 */
package com.fentedor.mediclientcbd.ui.broadcast;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.zallalio.common.widget.image.ImagePreviewWatcher;
import com.fentedor.mediclientcbd.R;

public class BroadcastHomePageActivity_ViewBinding implements Unbinder
{
    private BroadcastHomePageActivity target;

    public BroadcastHomePageActivity_ViewBinding(BroadcastHomePageActivity target)
    {
        // The decor view is the window's top-level view, so every id in the content layout can be
        // found from it.
        this(target, target.getWindow().getDecorView());
    }

    public BroadcastHomePageActivity_ViewBinding(BroadcastHomePageActivity target, View source)
    {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view is not of the
        // expected type, so the layout must contain all ten ids.
        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mXRefreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefreshLayout, "field 'mXRefreshLayout'", XRefreshLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.ic_add, "field 'btnAdd'", AppCompatImageButton.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.mPreviewWatcher = Utils.findRequiredViewAsType(source, R.id.iv_image_watcher, "field 'mPreviewWatcher'", ImagePreviewWatcher.class);
    }

    @Override
    public void unbind()
    {
        BroadcastHomePageActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before nulling the fields makes any repeated unbind fail the
        // check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views of its layout.
        target.mXRecyclerView = null;
        target.mXRefreshLayout = null;
        target.mCollapsingToolbarLayout = null;
        target.tvUserName = null;
        target.ivPortrait = null;
        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.btnAdd = null;
        target.llEmpty = null;
        target.mPreviewWatcher = null;
    }
}
