/*
 * Fills FeedBackActivity's four @BindView fields by looking up their IDs in a source view, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it needs the content layout to be set already. Utils.findRequiredViewAsType throws when a view
 * is absent or of the wrong type, using the field description in its message.
 */
package com.fentedor.mediclientcbd.ui.personal.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Delegates with the decor view as the search root, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitBtn'", StateButton.class);
    target.customerServiceTv = Utils.findRequiredViewAsType(source, R.id.tv_customer_service, "field 'customerServiceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Target is nulled before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvSize = null;
    target.submitBtn = null;
    target.customerServiceTv = null;
  }
}
