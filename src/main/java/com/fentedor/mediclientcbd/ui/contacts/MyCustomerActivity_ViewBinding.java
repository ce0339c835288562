/*
 * Connects MyCustomerActivity to its layout's views under ButterKnife's Unbinder contract: a
 * constructor looks up each resource id under a root view, casts the view to the field's declared
 * type and writes it into the activity, and unbind writes null back into every one of those
 * fields. Beside the recycler, side index bar and overlay, it binds four ll_disease groups, each
 * with a text view and an arrow, plus select_count_ll with tv_select_num and btn_confirm. Bind
 * once, then unbind at most once.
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

public class MyCustomerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private MyCustomerActivity target;

  /**
   * Looks up from the window's decor view, so create it only after the content view is set, or the
   * first required lookup throws.
   */
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each call is a required lookup: if the id is absent under source or the view is not an
   * instance of the given class, ButterKnife throws IllegalStateException whose message names the
   * quoted field, so a layout edit that drops or retypes one of these ids fails here rather than
   * later as a null field.
   */
  public MyCustomerActivity_ViewBinding(MyCustomerActivity target, View source) {
    this.target = target;

    target.linNoCustomer = Utils.findRequiredViewAsType(source, R.id.lin_no_customer, "field 'linNoCustomer'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", StateButton.class);
    // cp_customer_recyclerview is stored as mIndexableLayout, typed as a plain RecyclerView.
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.cp_customer_recyclerview, "field 'mIndexableLayout'", RecyclerView.class);
    target.cpSideIndexBar = Utils.findRequiredViewAsType(source, R.id.cp_side_index_bar, "field 'cpSideIndexBar'", FastIndexView.class);
    target.cpOverlay = Utils.findRequiredViewAsType(source, R.id.cp_overlay, "field 'cpOverlay'", ShapeTextView.class);
    target.tvAddCustomer = Utils.findRequiredViewAsType(source, R.id.tv_add_customer, "field 'tvAddCustomer'", TextView.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rl_top_view, "field 'rlTopView'", RelativeLayout.class);
    // The four disease groups follow one pattern: ll_disease_type feeds llTopView and its jw, age
    // and sex variants feed prefixed fields; each group's tv_ and iv_ ids feed the matching
    // tvDisease and ivArrow fields below.
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_disease_type, "field 'llTopView'", LinearLayout.class);
    target.jwllTopView = Utils.findRequiredViewAsType(source, R.id.ll_disease_jw_type, "field 'jwllTopView'", LinearLayout.class);
    target.agellTopView = Utils.findRequiredViewAsType(source, R.id.ll_disease_age_type, "field 'agellTopView'", LinearLayout.class);
    target.sexllTopView = Utils.findRequiredViewAsType(source, R.id.ll_disease_sex_type, "field 'sexllTopView'", LinearLayout.class);
    target.iv_tag_sx = Utils.findRequiredViewAsType(source, R.id.iv_tag_sx, "field 'iv_tag_sx'", ImageView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease_type, "field 'tvDisease'", TextView.class);
    target.jwtvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease_jw_type, "field 'jwtvDisease'", TextView.class);
    target.agetvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease_age_type, "field 'agetvDisease'", TextView.class);
    target.sextvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease_sex_type, "field 'sextvDisease'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.jwivArrow = Utils.findRequiredViewAsType(source, R.id.iv_jw_arrow, "field 'jwivArrow'", ImageView.class);
    target.ageivArrow = Utils.findRequiredViewAsType(source, R.id.iv_age_arrow, "field 'ageivArrow'", ImageView.class);
    target.sexivArrow = Utils.findRequiredViewAsType(source, R.id.iv_sex_arrow, "field 'sexivArrow'", ImageView.class);
    target.qsLayout = Utils.findRequiredViewAsType(source, R.id.qs_layout, "field 'qsLayout'", LinearLayout.class);
    target.qs_image = Utils.findRequiredViewAsType(source, R.id.qs_image, "field 'qs_image'", ImageView.class);
    target.qs_text = Utils.findRequiredViewAsType(source, R.id.qs_text, "field 'qs_text'", TextView.class);
    // Requested as TextView, so any TextView subclass at these ids passes the cast.
    target.yjtz_btn = Utils.findRequiredViewAsType(source, R.id.yjtz_btn, "field 'yjtz_btn'", TextView.class);
    target.jkjy_btn = Utils.findRequiredViewAsType(source, R.id.jkjy_btn, "field 'jkjy_btn'", TextView.class);
    target.jqgt_btn = Utils.findRequiredViewAsType(source, R.id.jqgt_btn, "field 'jqgt_btn'", TextView.class);
    target.szfz_btn = Utils.findRequiredViewAsType(source, R.id.szfz_btn, "field 'szfz_btn'", TextView.class);
    target.bottom_btn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'bottom_btn'", LinearLayout.class);
    target.rl_top_view_group = Utils.findRequiredViewAsType(source, R.id.rl_top_view_group, "field 'rl_top_view_group'", LinearLayout.class);
    target.szfz_btn_list = Utils.findRequiredViewAsType(source, R.id.szfz_btn_list, "field 'szfz_btn_list'", TextView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.customer_recyclerview_layout = Utils.findRequiredViewAsType(source, R.id.customer_recyclerview_layout, "field 'customer_recyclerview_layout'", RelativeLayout.class);
    target.bq_dialog_layout = Utils.findRequiredViewAsType(source, R.id.bq_dialog_layout, "field 'bq_dialog_layout'", LinearLayout.class);
    target.select_count_ll = Utils.findRequiredViewAsType(source, R.id.select_count_ll, "field 'select_count_ll'", LinearLayout.class);
    target.tv_select_num = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tv_select_num'", TextView.class);
    // btn_confirm must be a StateButton, as btn_add must; a view of another class at either id
    // fails the cast.
    target.btn_confirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btn_confirm'", StateButton.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below once the field itself is
    // nulled.
    MyCustomerActivity target = this.target;
    // A repeated call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must cover exactly the fields the constructor assigns, all 36 of them; a field left out here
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
    target.iv_tag_sx = null;
    target.tvDisease = null;
    target.jwtvDisease = null;
    target.agetvDisease = null;
    target.sextvDisease = null;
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
    target.bq_dialog_layout = null;
    target.select_count_ll = null;
    target.tv_select_num = null;
    target.btn_confirm = null;
  }
}
