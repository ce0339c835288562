/*
 * Binds the seller order details screen's views to fields of SellerOrderDetailsActivity, wires its
 * clickable views, and later undoes both. The constructor looks up each view by id in a source
 * view, which is the window's decor view by default, and stores it in a field of the activity. For
 * four views it also installs debounced listeners that all forward to the activity's buttonClick.
 * unbind reverses this exactly once: it nulls every field, detaches the four listeners and throws
 * on a second call.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class SellerOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private SellerOrderDetailsActivity target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners. Accept,
   * transfer and refused are not stored in any activity field by this binder, so target could not
   * reach them.
   */
  private View viewLookMore;
  private View viewAccept;
  private View viewTransfer;
  private View viewRefused;

  /**
   * Uses the activity's decor view as the search root, so the content view must already be set or
   * every required lookup fails.
   */
  public SellerOrderDetailsActivity_ViewBinding(SellerOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method if the id
   * is missing from source. The AsType variants also fail if the view has a different class. A
   * layout change that drops or retypes one of these ids therefore breaks the screen at bind time,
   * not later.
   */
  public SellerOrderDetailsActivity_ViewBinding(final SellerOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused holder for the views that also get a click listener.
    View view;
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvBuyermsg = Utils.findRequiredViewAsType(source, R.id.tv_buyermsg, "field 'mTvBuyermsg'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", ShowMorePriceTextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tvGoodsNum'", TextView.class);
    target.mTvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotalPrice, "field 'mTvSubtotalPrice'", ShowMorePriceTextView.class);
    target.mTvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mTvLogistics'", TextView.class);
    target.mTvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'mTvPayInfo'", TextView.class);
    target.mLlChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", ShapeTextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", StateButton.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.llAdress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAdress'", LinearLayout.class);
    target.llTelephone = Utils.findRequiredViewAsType(source, R.id.ll_teleophone, "field 'llTelephone'", LinearLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactPhone, "field 'tvContactPhone'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_callPhone, "field 'tvCall'", IconButton.class);
    target.llLleavingmsg = Utils.findRequiredViewAsType(source, R.id.ll_leavingmsg, "field 'llLleavingmsg'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.mLlGoodsTotal = Utils.findRequiredViewAsType(source, R.id.ll_goods_total, "field 'mLlGoodsTotal'", LinearLayout.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
    target.tvSubtotalCount = Utils.findRequiredViewAsType(source, R.id.tv_subtotalCount, "field 'tvSubtotalCount'", TextView.class);
    target.mLlApplyDoor = Utils.findRequiredViewAsType(source, R.id.ll_apply_door, "field 'mLlApplyDoor'", LinearLayout.class);
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mIvFormIcon = Utils.findRequiredViewAsType(source, R.id.iv_form_icon, "field 'mIvFormIcon'", ImageView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mRlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'mRlTotalPrice'", RelativeLayout.class);
    target.mLlBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'mLlBottomBtn'", LinearLayout.class);
    target.mLlAssessmentContent = Utils.findRequiredViewAsType(source, R.id.ll_assessment_content, "field 'mLlAssessmentContent'", LinearLayout.class);
    target.edAssessmentContent = Utils.findRequiredViewAsType(source, R.id.et_assessment_content, "field 'edAssessmentContent'", TextView.class);
    // tv_look_more is both a field and a click target: it is found once, then cast and stored, and
    // the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore' and method 'buttonClick'");
    target.mTvLookMore = Utils.castView(view, R.id.tv_look_more, "field 'mTvLookMore'", TextView.class);
    viewLookMore = view;
    // The debounced listener drops rapid repeat taps. It passes the tapped view to buttonClick, so
    // the activity can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    target.mTvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'mTvRefuseReason'", TextView.class);
    target.mTvAssessmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_assessment_or_refulse, "field 'mTvAssessmentTitle'", TextView.class);
    // Accept, transfer and refused are click-only: no field is set, just a listener routed to the
    // same buttonClick.
    view = Utils.findRequiredView(source, R.id.stv_accept, "method 'buttonClick'");
    viewAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_transfer, "method 'buttonClick'");
    viewTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_refused, "method 'buttonClick'");
    viewRefused = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buttonClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first, so the null check and the clearing use one snapshot.
    // Nulling this.target makes any later unbind throw.
    SellerOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the bound layout. Activity
    // code that runs after unbind will find these fields null.
    target.mTvStatus = null;
    target.mIvStatus = null;
    target.mTvUsername = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mTvBuyermsg = null;
    target.mIvImage = null;
    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.tvGoodsNum = null;
    target.mTvSubtotalPrice = null;
    target.mTvLogistics = null;
    target.mTvPayInfo = null;
    target.mLlChat = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.llExpress = null;
    target.llAdress = null;
    target.llTelephone = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvCall = null;
    target.llLleavingmsg = null;
    target.llGoods = null;
    target.mLlGoodsTotal = null;
    target.tvProvider = null;
    target.tvSubtotalCount = null;
    target.mLlApplyDoor = null;
    target.mLlPay = null;
    target.mTvText = null;
    target.mIvFormIcon = null;
    target.mTvTotalPrice = null;
    target.mTvServiceType = null;
    target.mXRecyclerView = null;
    target.mRlTotalPrice = null;
    target.mLlBottomBtn = null;
    target.mLlAssessmentContent = null;
    target.edAssessmentContent = null;
    target.mTvLookMore = null;
    target.mTvRefuseReason = null;
    target.mTvAssessmentTitle = null;

    // Listeners are removed because each anonymous listener holds the activity. Leaving them in
    // place would keep the activity reachable from its views.
    viewLookMore.setOnClickListener(null);
    viewLookMore = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
    viewTransfer.setOnClickListener(null);
    viewTransfer = null;
    viewRefused.setOnClickListener(null);
    viewRefused = null;
  }
}
