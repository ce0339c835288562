/*
 * Connects each view field of BuyerOrderDetailsActivity to its view in the order details layout,
 * then releases them under ButterKnife's Unbinder contract. A constructor looks up every id under
 * a root view and assigns the result to the activity's matching field. unbind() sets the same
 * fields back to null and marks this binding as spent. The constructor can only run once the
 * activity's content view exists, because each lookup needs its view present, and unbind() may be
 * called only once.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class BuyerOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind() sets it to null, and that null is how a
   * second unbind() call is detected.
   */
  private BuyerOrderDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole window
   * hierarchy can be found. The activity must already have its content inflated, or the required
   * lookups below fail.
   */
  public BuyerOrderDetailsActivity_ViewBinding(BuyerOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses ButterKnife's required-view helper. If an id is absent under source, or the
   * view is not of the given class, it throws an IllegalStateException whose message includes the
   * quoted field description. The layout therefore must contain all 42 ids listed here, each with
   * a matching view type.
   */
  public BuyerOrderDetailsActivity_ViewBinding(BuyerOrderDetailsActivity target, View source) {
    this.target = target;

    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'tvTimeOut'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvBuyermsg = Utils.findRequiredViewAsType(source, R.id.tv_buyermsg, "field 'mTvBuyermsg'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.mLlGoodsTotal = Utils.findRequiredViewAsType(source, R.id.ll_goods_total, "field 'mLlGoodsTotal'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The price fields are bound as ShowMorePriceTextView, so the views at tv_price and
    // tv_subtotalPrice in the layout must be that class or a subclass of it.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", ShowMorePriceTextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goodsNum, "field 'tvGoodsNum'", TextView.class);
    target.mTvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotalPrice, "field 'mTvSubtotalPrice'", ShowMorePriceTextView.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.mTvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mTvLogistics'", TextView.class);
    target.mTvPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'mTvPayInfo'", TextView.class);
    target.mLlChat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'mLlChat'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Both action buttons are StateButton, while btn_other below is a ShapeTextView. Changing a
    // view's type in the layout means changing the class argument here and the field type in the
    // activity together.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", StateButton.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", StateButton.class);
    target.mBtnOther = Utils.findRequiredViewAsType(source, R.id.btn_other, "field 'mBtnOther'", ShapeTextView.class);
    target.llAdress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAdress'", LinearLayout.class);
    target.llTelephone = Utils.findRequiredViewAsType(source, R.id.ll_teleophone, "field 'llTelephone'", LinearLayout.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contactName, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactPhone, "field 'tvContactPhone'", TextView.class);
    target.llLleavingmsg = Utils.findRequiredViewAsType(source, R.id.ll_leavingmsg, "field 'llLleavingmsg'", LinearLayout.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
    target.tvSubtotalCount = Utils.findRequiredViewAsType(source, R.id.tv_subtotalCount, "field 'tvSubtotalCount'", TextView.class);
    target.mLlRefuseReason = Utils.findRequiredViewAsType(source, R.id.ll_refuse_reason, "field 'mLlRefuseReason'", LinearLayout.class);
    target.tvLookMore = Utils.findRequiredViewAsType(source, R.id.tv_look_more, "field 'tvLookMore'", TextView.class);
    target.mLlApplyDoor = Utils.findRequiredViewAsType(source, R.id.ll_apply_door, "field 'mLlApplyDoor'", LinearLayout.class);
    target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mIvFormIcon = Utils.findRequiredViewAsType(source, R.id.iv_form_icon, "field 'mIvFormIcon'", ImageView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tv_service_type, "field 'mTvServiceType'", TextView.class);
    // Only the reference to the XRecyclerView is assigned here; no adapter or layout settings are
    // applied.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mRlTotalPrice = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'mRlTotalPrice'", RelativeLayout.class);
    target.mTvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'mTvRefuseReason'", TextView.class);
  }

  /**
   * Reads target into a local before clearing the field, so the nulling below still reaches the
   * activity while this binding already counts as cleared. A second call then finds null and
   * throws.
   */
  @Override
  public void unbind() {
    BuyerOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 42 fields the constructor assigned, so the activity no longer holds the views
    // after unbinding. A field added to the constructor must also be cleared here, or its view
    // stays referenced.
    target.mTvStatus = null;
    target.tvTimeOut = null;
    target.mIvStatus = null;
    target.mTvUsername = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mTvBuyermsg = null;
    target.mIvImage = null;
    target.llGoods = null;
    target.mLlGoodsTotal = null;
    target.mTvTitle = null;
    target.mTvDescribe = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.tvGoodsNum = null;
    target.mTvSubtotalPrice = null;
    target.llExpress = null;
    target.mTvLogistics = null;
    target.mTvPayInfo = null;
    target.mLlChat = null;
    target.llBottom = null;
    target.mBtnRight = null;
    target.mBtnLeft = null;
    target.mBtnOther = null;
    target.llAdress = null;
    target.llTelephone = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.llLleavingmsg = null;
    target.tvProvider = null;
    target.tvSubtotalCount = null;
    target.mLlRefuseReason = null;
    target.tvLookMore = null;
    target.mLlApplyDoor = null;
    target.mLlPay = null;
    target.mTvText = null;
    target.mIvFormIcon = null;
    target.mTvTotalPrice = null;
    target.mTvServiceType = null;
    target.mXRecyclerView = null;
    target.mRlTotalPrice = null;
    target.mTvRefuseReason = null;
  }
}
