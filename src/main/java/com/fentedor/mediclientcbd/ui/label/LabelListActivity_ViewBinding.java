/*
 * Attaches six view fields of a LabelListActivity to views looked up by id, and detaches them
 * again in unbind. The binding is made once per activity, and unbind may succeed only once.
 */
package com.fentedor.mediclientcbd.ui.label;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.flow.FlowLayout;
import com.zallalio.common.res.widget.flow.labelFlowLayout;
import com.fentedor.mediclientcbd.R;

public class LabelListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as spent.
   */
  private LabelListActivity target;

  public LabelListActivity_ViewBinding(LabelListActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public LabelListActivity_ViewBinding(LabelListActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the requested class; the
    // quoted field name goes into that error message.
    target.mFlowLabelLayout = Utils.findRequiredViewAsType(source, R.id.flow_label_layout, "field 'mFlowLabelLayout'", labelFlowLayout.class);
    target.mTvDiseaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_disease_title, "field 'mTvDiseaseTitle'", TextView.class);
    target.mFlowDiseaseLayout = Utils.findRequiredViewAsType(source, R.id.flow_disease_layout, "field 'mFlowDiseaseLayout'", FlowLayout.class);
    target.mTvCustomLabel = Utils.findRequiredViewAsType(source, R.id.tv_custom_label, "field 'mTvCustomLabel'", TextView.class);
    target.mFlowCustomLayout = Utils.findRequiredViewAsType(source, R.id.flow_custom_layout, "field 'mFlowCustomLayout'", FlowLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    LabelListActivity target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to views after unbinding.
    target.mFlowLabelLayout = null;
    target.mTvDiseaseTitle = null;
    target.mFlowDiseaseLayout = null;
    target.mTvCustomLabel = null;
    target.mFlowCustomLayout = null;
    target.mNestedScrollView = null;
  }
}
