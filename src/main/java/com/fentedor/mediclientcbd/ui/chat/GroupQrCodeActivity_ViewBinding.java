/*
 * Binds the QR screen's name text, code image and wrapping layout to their views by id, and nulls
 * them on unbind. The one-argument constructor searches the activity window's decor view, and the
 * other searches any given root.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.fentedor.mediclientcbd.R;

public class GroupQrCodeActivity_ViewBinding implements Unbinder {
  private GroupQrCodeActivity target;

  public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity target, View source) {
    this.target = target;

    // A lookup fails at bind time when its id is missing from the inflated layout or belongs to
    // another view class.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.llQrCode = Utils.findRequiredViewAsType(source, R.id.ll_qrocde, "field 'llQrCode'", ShapeLinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupQrCodeActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the target is dropped on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivQrCode = null;
    target.llQrCode = null;
  }
}
