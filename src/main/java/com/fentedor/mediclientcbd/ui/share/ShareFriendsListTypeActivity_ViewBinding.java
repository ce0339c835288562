/*
 * Connects ShareFriendsListTypeActivity's view fields to its layout and clears them again. The
 * one-argument constructor searches from the window's decor view. The other looks up each id under
 * the given root and casts the view to the field's type. unbind nulls each field and works only
 * once.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class ShareFriendsListTypeActivity_ViewBinding implements Unbinder {
  private ShareFriendsListTypeActivity target;

  @UiThread
  public ShareFriendsListTypeActivity_ViewBinding(ShareFriendsListTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendsListTypeActivity_ViewBinding(ShareFriendsListTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or holds a view of another type. This
    // layout is shared with ShareFriendsActivity, so a change there affects both bindings.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field \'btnClose\'", StateButton.class);
    target.btnMultiple = Utils.findRequiredViewAsType(source, R.id.btn_multiple, "field \'btnMultiple\'", StateButton.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field \'btnSend\'", StateButton.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_selectAll, "field \'llSelectAll\'", LinearLayout.class);
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_checkAll, "field \'ivCheckAll\'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field \'tvStatus\'", TextView.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field \'mIndexableLayout\'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendsListTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind reach the exception above rather than
    // touch the activity again.
    this.target = null;

    target.tvTitle = null;
    target.btnClose = null;
    target.btnMultiple = null;
    target.btnSend = null;
    target.llSelectAll = null;
    target.ivCheckAll = null;
    target.tvStatus = null;
    target.mIndexableLayout = null;
  }
}
