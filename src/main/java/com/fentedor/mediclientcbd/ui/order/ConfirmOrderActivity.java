/*
 * Lets the buyer confirm a purchase of one item by showing the item, quantity, delivery address or
 * contact fields and totals, then submitting the order. initData reads the goods id from the
 * launching intent, caps the quantity, hands the submit button to the presenter and asks it to
 * load details. The presenter fills the screen through the view callbacks, and getOrderReqData
 * assembles a request from whatever the screen holds at that moment. Choosing an address goes
 * through MyAddressListActivity and comes back in onActivityResult. A successful submission moves
 * on to PaymentActivity with the new order id.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.AmountView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.order.ConfirmOrderData;
import com.fentedor.mediclientcbd.data.order.HarvestAddressData;
import com.fentedor.mediclientcbd.data.order.OrderReqData;
import com.fentedor.mediclientcbd.ui.order.contract.ConfirmOrderContract;
import com.fentedor.mediclientcbd.ui.order.presenter.ConfirmOrderPresenter;
import com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity;
import com.fentedor.mediclientcbd.util.CommonUtil;

public class ConfirmOrderActivity extends BaseSwileBackActivity<ConfirmOrderContract.presenter>
        implements ConfirmOrderContract.view {

    @BindView(R.id.iv_image)            ImageView ivImage;
    @BindView(R.id.tv_title)            TextView tvTitle;
    @BindView(R.id.tv_describe)         TextView tvDescribe;
    @BindView(R.id.tv_name)             TextView tvName;
    @BindView(R.id.mAmountView)         AmountView mAmountView;
    @BindView(R.id.rl_amount)           RelativeLayout rlAmount;
    @BindView(R.id.tv_subtotalPrice)    ShowMorePriceTextView tvSubtotalPrice;
    @BindView(R.id.tv_subtotalCount)    TextView tvSubtotalCount;
    @BindView(R.id.tv_consignee)        TextView tvConsignee;
    @BindView(R.id.tv_mobile)           TextView tvMobile;
    @BindView(R.id.tv_address)          TextView tvAddress;
    @BindView(R.id.tv_new_address)      TextView tvNewAddress;
    @BindView(R.id.edt_buyer)           AutoDeleteEditText edtBuyer;
    @BindView(R.id.edt_phone)           AutoDeleteEditText edtPhone;
    @BindView(R.id.edt_contact)         AutoDeleteEditText edtContact;
    @BindView(R.id.tv_price)            ShowMorePriceTextView tvPrice;
    @BindView(R.id.tv_allPrice)         ShowMorePriceTextView tvAllPrice;
    @BindView(R.id.btn_submit)          StateButton btnSubmit;
    @BindView(R.id.ll_addressItem)      LinearLayout llAddressItem;
    @BindView(R.id.ll_teleophone)       LinearLayout llTelephone;
    @BindView(R.id.ll_address)          LinearLayout llAddress;

    /**
     * Goods id from the intent. When it is empty, no details load and the submit button is never
     * passed to the presenter.
     */
    private String id;
    /**
     * Set by showOrderDetails and read again by showOrderPriceOrCount, so the totals show the
     * equal-LHp price only if the details arrived first.
     */
    private boolean allowLhp;

    @Override
    protected ConfirmOrderContract.presenter createPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.confirm_order);
    }

    @Override
    public AmountView getAmountView() {
        return mAmountView;
    }

    @Override
    protected void initData() {
        // The id is read as a string extra first and, if that is empty, from the extras bundle
        // under the same key.
        id = getIntent().getStringExtra("goodsId");
        if(TextUtils.isEmpty(id)) {
            Bundle bundle = getIntent().getExtras();
            if(bundle != null) {
                id = bundle.getString("goodsId");
            }
        }
        if(!TextUtils.isEmpty(id)) {
            // Caps the quantity selector at 10 before the details load.
            mAmountView.setMaxValue(10);
            mPresenter.clickSubmitOrder(btnSubmit);
            mPresenter.loadOrderDetails(id);
        }
    }

    @Override
    protected void initView() {
        llAddressItem.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       super.onActivityResult(requestCode, resultCode, data);
       // Request code 1 matches the one used when opening the address list in onClick. The chosen
       // address comes back as a parcelable under "data" and is shown as the selected address,
       // which also records its id.
       if (resultCode == RESULT_OK && requestCode == 1) {
           if (data != null) {
               HarvestAddressData address = data.getParcelableExtra("data");
               if (address != null) {
                   showAddress(true, address);
               }
           }
       }
    }

    @Override
    public OrderReqData getOrderReqData() {
        // Builds the request from the current screen state. addressId stays null until
        // showAddress(true, ...) has run, and the quantity is the selector's current amount as a
        // string.
        OrderReqData data = new OrderReqData();
        data.setAddressId(addressId);
        data.setGoodsId(id);
        data.setGoodsNum(String.valueOf(mAmountView.getAmount()));
        data.setMemo(edtBuyer.getText());
        data.setContactName(edtContact.getText());
        data.setContactPhone(edtPhone.getText());
        return data;
    }

    @Override
    public void showLoading(String msg) {
         showLoadView(msg);
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void hideLoading() {
         hideLoadView();
    }

    @Override
    public void showOrderDetails(ConfirmOrderData data) {
         // Goods items show the quantity row; other items hide it and show the description and
         // content text instead.
         allowLhp = data.isAllowLhp();
         tvTitle.setText(data.getTitle());
         tvPrice.setRMBPrice(data.getPrice());
         if(allowLhp) {
             tvPrice.setEqualLHpPrice(data.getLhpPrice());
         }
         ImageLoader.getInstance().loadImage(this, data.getIcon(), ivImage, R.drawable.ic_default_image);
         if(data.isGoods()) {
            rlAmount.setVisibility(View.VISIBLE);
         } else {
             rlAmount.setVisibility(View.GONE);
             tvDescribe.setText(data.getDescribe());
             tvName.setText(data.getContent());
         }
    }

    /**
     * Id of the address last shown by showAddress(true, ...); the false branch leaves it as it
     * was.
     */
    private String addressId;
    @Override
    public void showAddress(boolean state, HarvestAddressData addressData) {
          // When state is true, shows the address block with the phone number, consignee and
          // address, each formatted into its string resource. When state is false, shows only the
          // prompt to add a new address.
          if(state) {
             addressId = addressData.getId();
             tvNewAddress.setVisibility(View.GONE);
             llAddress.setVisibility(View.VISIBLE);
             tvMobile.setText(addressData.getContactPhone());
             tvConsignee.setText(String.format(CommonUtil.getString(R.string.consignee), addressData.getContactName()));
             tvAddress.setText(String.format(CommonUtil.getString(R.string.shipping_address),addressData.getContactAddress()));
          } else {
              tvNewAddress.setVisibility(View.VISIBLE);
              llAddress.setVisibility(View.GONE);
          }
    }

    @Override
    public void showTelephoneInput(String contactName, String contactPhone) {
        // Replaces the address selector with editable contact name and phone fields prefilled from
        // the given values, which getOrderReqData later reads.
        llAddressItem.setVisibility(View.GONE);
        llTelephone.setVisibility(View.VISIBLE);
        edtContact.setEditText(contactName);
        edtPhone.setEditText(contactPhone);
    }

    @Override
    public void showOrderPriceOrCount(String totalPrice, String lhpPrice, String goodsCount) {
          // The same total is written to both the subtotal and the overall price, and goodsCount
          // is inserted into the subtotal_goods format.
          tvSubtotalCount.setText(String.format(CommonUtil.getString(R.string.subtotal_goods), goodsCount));
          tvSubtotalPrice.setRMBPrice(totalPrice);
          tvAllPrice.setRMBPrice(totalPrice);
          if(allowLhp) {
              tvSubtotalPrice.setEqualLHpPrice(lhpPrice);
              tvAllPrice.setEqualLHpPrice(lhpPrice);
          }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int vid = view.getId();
        // Opens the address list with "selected" set to true and request code 1, whose result
        // onActivityResult handles.
        if(vid == R.id.ll_addressItem) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("selected", true);
            gotoActivityReSult(MyAddressListActivity.class, bundle, 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the soft keyboard whenever the screen is paused, for example when the address
        // list opens on top.
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showSubmitOrderSuccess(String orderId) {
        // Passes the new order id under "orderId" to PaymentActivity.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        gotoActivity(PaymentActivity.class, true,bundle);
    }
}
