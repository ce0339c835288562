/*
 * Connects FzCustomerActivity to the views in its layout through ButterKnife's Unbinder contract.
 * A constructor looks up a fixed list of resource ids under a root view, casts each view to its
 * field's type and writes it straight into the activity; unbind writes null back into the same
 * fields and drops its own reference to the activity. Bind once through a constructor, then call
 * unbind at most once.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.ShapeTextView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.selectCustomer.FastIndexView;

public class FzCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; non-null from construction until unbind, and null afterwards
   * marks the binding as spent.
   */
  private FzCustomerActivity target;

  /**
   * Searches the whole window from its decor view, so it only finds the ids once the activity's
   * content view has been set; calling it earlier makes the first required lookup throw.
   */
  public FzCustomerActivity_ViewBinding(FzCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: an id absent under source, or a view not of the requested class,
   * makes ButterKnife throw IllegalStateException naming the quoted field, so the layout and these
   * fields must change together.
   */
  public FzCustomerActivity_ViewBinding(FzCustomerActivity target, View source) {
    this.target = target;

    target.linNoCustomer = Utils.findRequiredViewAsType(source, R.id.lin_no_customer, "field 'linNoCustomer'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", StateButton.class);
    // The id and field names differ here: cp_customer_recyclerview lands in mIndexableLayout,
    // typed only as a plain RecyclerView.
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.cp_customer_recyclerview, "field 'mIndexableLayout'", RecyclerView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", FastIndexView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", ShapeTextView.class);
    target.tvAddCustomer = Utils.findRequiredViewAsType(source, R.id.tv_add_customer, "field 'tvAddCustomer'", TextView.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
    // ll_disease_type feeds llTopView; its jw, age and sex variants feed the matching prefixed
    // fields, each group with its own arrow ImageView bound a few lines below.
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_disease_type, "field 'llTopView'", LinearLayout.class);
    target.jwllTopView = Utils.findRequiredViewAsType(source, R.id.ll_disease_jw_type, "field 'jwllTopView'", LinearLayout.class);
    target.agellTopView = Utils.findRequiredViewAsType(source, R.id.ll_disease_age_type, "field 'agellTopView'", LinearLayout.class);
    target.sexllTopView = Utils.findRequiredViewAsType(source, R.id.ll_disease_sex_type, "field 'sexllTopView'", LinearLayout.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease_type, "field 'tvDisease'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.jwivArrow = Utils.findRequiredViewAsType(source, R.id.iv_jw_arrow, "field 'jwivArrow'", ImageView.class);
    target.ageivArrow = Utils.findRequiredViewAsType(source, R.id.iv_age_arrow, "field 'ageivArrow'", ImageView.class);
    target.sexivArrow = Utils.findRequiredViewAsType(source, R.id.iv_sex_arrow, "field 'sexivArrow'", ImageView.class);
    target.qsLayout = Utils.findRequiredViewAsType(source, R.id.qs_layout, "field 'qsLayout'", LinearLayout.class);
    target.qs_image = Utils.findRequiredViewAsType(source, R.id.qs_image, "field 'qs_image'", ImageView.class);
    target.qs_text = Utils.findRequiredViewAsType(source, R.id.qs_text, "field 'qs_text'", TextView.class);
    // These four are requested as TextView, so the layout can place any TextView subclass at these
    // ids without breaking the cast.
    target.yjtz_btn = Utils.findRequiredViewAsType(source, R.id.yjtz_btn, "field 'yjtz_btn'", TextView.class);
    target.jkjy_btn = Utils.findRequiredViewAsType(source, R.id.jkjy_btn, "field 'jkjy_btn'", TextView.class);
    target.jqgt_btn = Utils.findRequiredViewAsType(source, R.id.jqgt_btn, "field 'jqgt_btn'", TextView.class);
    target.szfz_btn = Utils.findRequiredViewAsType(source, R.id.szfz_btn, "field 'szfz_btn'", TextView.class);
    target.bottom_btn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottom_btn'", LinearLayout.class);
    target.rl_top_view_group = Utils.findRequiredViewAsType(source, R.id.rl_top_view_group, "field 'rl_top_view_group'", LinearLayout.class);
    target.szfz_btn_list = Utils.findRequiredViewAsType(source, R.id.szfz_btn_list, "field 'szfz_btn_list'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.customer_recyclerview_layout = Utils.findRequiredViewAsType(source, R.id.customer_recyclerview_layout, "field 'customer_recyclerview_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FzCustomerActivity target = this.target;
    // A second call fails loudly because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any repeated call trips the guard above; the local copy still reaches the
    // activity below.
    this.target = null;

    // Must name exactly the fields the constructor assigns; a field bound there but left out here
    // keeps its view referenced after unbind.
    target.linNoCustomer = null;
    target.btnAdd = null;
    target.mIndexableLayout = null;
    target.cpSideIndexBar = null;
    target.cpOverlay = null;
    target.tvAddCustomer = null;
    target.rlTopView = null;
    target.llTopView = null;
    target.jwllTopView = null;
    target.agellTopView = null;
    target.sexllTopView = null;
    target.tvDisease = null;
    target.ivArrow = null;
    target.jwivArrow = null;
    target.ageivArrow = null;
    target.sexivArrow = null;
    target.qsLayout = null;
    target.qs_image = null;
    target.qs_text = null;
    target.yjtz_btn = null;
    target.jkjy_btn = null;
    target.jqgt_btn = null;
    target.szfz_btn = null;
    target.bottom_btn = null;
    target.rl_top_view_group = null;
    target.szfz_btn_list = null;
    target.ivTag = null;
    target.customer_recyclerview_layout = null;
  }
}
