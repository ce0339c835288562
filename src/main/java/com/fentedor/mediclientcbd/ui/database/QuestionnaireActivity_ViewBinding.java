/*
 * Binds the questionnaire screen's rv_question view into its rvQuestion field and clears the field
 * again on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if the id is missing or the view is not an XRecyclerView.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class QuestionnaireActivity_ViewBinding implements Unbinder {
  private QuestionnaireActivity target;

  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireActivity_ViewBinding(QuestionnaireActivity target, View source) {
    this.target = target;

    target.rvQuestion = Utils.findRequiredViewAsType(source, R.id.rv_question, "field 'rvQuestion'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    QuestionnaireActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;
  }
}
