/*
 * Connects MyQrCodeActivity's four view fields to views found by id, and clears them on unbind.
 * The one-argument constructor searches the activity's whole window. The two-argument form takes
 * any root view. Each lookup throws if its id is missing or the view has the wrong class.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // The window's decor view is the top of the activity's view tree, so every id in the content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target, View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.ll_qrocde, "field 'mFrameLayout'", ShapeLinearLayout.class);
  }

  @Override
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvUserName = null;
    target.ivQrCode = null;
    target.mFrameLayout = null;
  }
}
