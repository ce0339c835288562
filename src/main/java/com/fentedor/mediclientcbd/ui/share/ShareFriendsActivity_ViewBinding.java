/*
 * Connects ShareFriendsActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches from the window's decor view. The two-argument one looks
 * up each id under the given root and stores the view cast to the field's type. unbind nulls every
 * bound field and can run only once.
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

public class ShareFriendsActivity_ViewBinding implements Unbinder {
  private ShareFriendsActivity target;

  @UiThread
  public ShareFriendsActivity_ViewBinding(ShareFriendsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareFriendsActivity_ViewBinding(ShareFriendsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so a layout
    // change that drops or retypes one of these views fails here.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field \'btnClose\'", StateButton.class);
    target.btnMultiple = Utils.findRequiredViewAsType(source, R.id.btn_multiple, "field \'btnMultiple\'", StateButton.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field \'btnSend\'", StateButton.class);
    target.llSelectAll = Utils.findRequiredViewAsType(source, R.id.ll_selectAll, "field \'llSelectAll\'", LinearLayout.class);
    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_checkAll, "field \'ivCheckAll\'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field \'tvStatus\'", TextView.class);
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field \'mIndexableLayout\'", IndexableLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFriendsActivity target = this.target;
    // A second unbind fails here instead of passing silently, because the first one cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnMultiple = null;
    target.btnSend = null;
    target.llSelectAll = null;
    target.ivCheckAll = null;
    target.tvStatus = null;
    target.mIndexableLayout = null;
    target.tvTitle = null;
  }
}
