/*
 * Binds the review-result screen's icon, status text, result text and modify button into
 * ShelvesExamineResultActivity, and clears them on unbind. Each lookup throws an
 * IllegalStateException naming the field if the id is missing or the view type does not match. A
 * second unbind also throws, because the target is nulled on the first call.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class ShelvesExamineResultActivity_ViewBinding implements Unbinder {
  private ShelvesExamineResultActivity target;

  public ShelvesExamineResultActivity_ViewBinding(ShelvesExamineResultActivity target) {
    // The decor view is the search root, so binding must happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ShelvesExamineResultActivity_ViewBinding(ShelvesExamineResultActivity target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The id tv_status_msg and the field tvStatus differ in name; both must be kept in step with
    // the layout.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_msg, "field 'tvStatus'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.btnModify = Utils.findRequiredViewAsType(source, R.id.btn_modify, "field 'btnModify'", StateButton.class);
  }

  @Override
  public void unbind() {
    ShelvesExamineResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvStatus = null;
    target.tvResult = null;
    target.btnModify = null;
  }
}
