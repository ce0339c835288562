/*
 * Binds MyAssistantActivity's three views by resource id, each cast to its field's type, and nulls
 * them again in unbind, which throws if called a second time.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class MyAssistantActivity_ViewBinding implements Unbinder {
  private MyAssistantActivity target;

  public MyAssistantActivity_ViewBinding(MyAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An absent id or a view of the wrong class makes ButterKnife throw IllegalStateException naming
   * the quoted field, so binding fails at once instead of leaving a field null.
   */
  public MyAssistantActivity_ViewBinding(MyAssistantActivity target, View source) {
    this.target = target;

    target.linNoAssistant = Utils.findRequiredViewAsType(source, R.id.lin_no_assistant, "field 'linNoAssistant'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", StateButton.class);
    target.rvAssistant = Utils.findRequiredViewAsType(source, R.id.rv_assistant, "field 'rvAssistant'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAssistantActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linNoAssistant = null;
    target.btnAdd = null;
    target.rvAssistant = null;
  }
}
