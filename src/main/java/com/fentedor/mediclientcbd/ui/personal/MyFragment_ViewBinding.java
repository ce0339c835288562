/*
 * Connects MyFragment's thirteen view fields to the views with matching ids inside a given root
 * view, and clears them again on unbind. If an id is missing or has the wrong class, ButterKnife's
 * findRequiredViewAsType throws, and its message names the field given in the description string.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

/**
 * The fragment stays held in target until unbind. The target field also acts as the "still bound"
 * flag.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * source is the fragment's inflated root view, and all lookups search below it.
   */
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Each assignment casts the found view to the field's declared class. The layout must
    // therefore use that class or a subclass of it for each id.
    target.layout_parent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layout_parent'", LinearLayout.class);
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", RecyclerView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", CircleImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", ShapeTextView.class);
    target.ivMyQrode = Utils.findRequiredViewAsType(source, R.id.iv_my_qrode, "field 'ivMyQrode'", ImageView.class);
    target.llWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'llWaitPay'", LinearLayout.class);
    target.llWaitService = Utils.findRequiredViewAsType(source, R.id.ll_wait_service, "field 'llWaitService'", LinearLayout.class);
    target.llWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_wait_evaluate, "field 'llWaitEvaluate'", LinearLayout.class);
    target.llAllOrder = Utils.findRequiredViewAsType(source, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    target.btnMessage = Utils.findRequiredViewAsType(source, R.id.btn_message, "field 'btnMessage'", ImageButton.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws, so an Unbinder can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a repeated call fails fast even if
    // clearing is interrupted.
    this.target = null;

    // Nulling the fields releases the view tree. After this, any use of these fields in the
    // fragment throws NullPointerException.
    target.layout_parent = null;
    target.scrollLayout = null;
    target.mXRecyclerView = null;
    target.ivPortrait = null;
    target.tvUsername = null;
    target.tvLabel = null;
    target.ivMyQrode = null;
    target.llWaitPay = null;
    target.llWaitService = null;
    target.llWaitEvaluate = null;
    target.llAllOrder = null;
    target.btnMessage = null;
    target.btnSetting = null;
  }
}
