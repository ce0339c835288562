/*
 * Stores the preview screen's RecyclerView, chat area and buy button from the view tree into the
 * activity's fields, and clears those fields on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws an IllegalStateException naming the field if the id
 * is missing or the view has the wrong type. The header views the activity inflates itself are not
 * handled here.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class ReleasePreviewActivity_ViewBinding implements Unbinder {
  private ReleasePreviewActivity target;

  public ReleasePreviewActivity_ViewBinding(ReleasePreviewActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePreviewActivity_ViewBinding(ReleasePreviewActivity target, View source) {
    this.target = target;

    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mLlChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", StateButton.class);
  }

  @Override
  public void unbind() {
    ReleasePreviewActivity target = this.target;
    // A second unbind throws, because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXRecyclerView = null;
    target.mLlChat = null;
    target.mBtnBuy = null;
  }
}
