/*
 * Looks up each view of the order-confirmation screen by its resource id under a root view and
 * stores it in the matching field of the activity, then sets those fields back to null when unbind
 * is called. The one-argument constructor uses the activity's window decor view as the root and
 * passes it to the two-argument constructor. Binding must happen after the activity's layout is
 * set, because a view that is missing or of the wrong type makes the lookup fail with the field
 * name in the message. unbind may run once per binding; a second call throws.
 */
package com.fentedor.mediclientcbd.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.res.widget.ShowMorePriceTextView;
import com.zallalio.common.widget.AmountView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; null after unbind marks this binding as cleared.
     */
    private ConfirmOrderActivity target;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity activity) {
        // The decor view is the window's top view, so every id in the activity's content layout
        // can be found under it.
        this(activity, activity.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
        this.target = target;
        // Each required lookup fails if the id is absent or the view does not match the given
        // class, and the quoted field name goes into the error message.
        target.tvNewAddress = Utils.findRequiredViewAsType(source, R.id.tv_newAddress, "field 'tvNewAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.llAddressItem = Utils.findRequiredViewAsType(source, R.id.ll_addressItem, "field 'llAddressItem'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        // The price fields are checked against ShowMorePriceTextView, so the layout must use that
        // widget for tv_price, tv_subtotalPrice and tv_allPrice, not a plain TextView.
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", ShowMorePriceTextView.class);
        target.mAmountView = Utils.findRequiredViewAsType(source, R.id.view_amount, "field 'mAmountView'", AmountView.class);
        target.edtBuyer = Utils.findRequiredViewAsType(source, R.id.edt_buyer, "field 'edtBuyer'", AutoDeleteEditText.class);
        target.rlAmount = Utils.findRequiredViewAsType(source, R.id.rl_amount, "field 'rlAmount'", RelativeLayout.class);
        target.tvSubtotalCount = Utils.findRequiredViewAsType(source, R.id.tv_subtotalCount, "field 'tvSubtotalCount'", TextView.class);
        target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotalPrice, "field 'tvSubtotalPrice'", ShowMorePriceTextView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tvAllPrice'", ShowMorePriceTextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
        target.llTelephone = Utils.findRequiredViewAsType(source, R.id.ll_telephone, "field 'llTelephone'", LinearLayout.class);
        target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", AutoDeleteEditText.class);
        // The field name differs from the id here: edtPhone is filled from R.id.edt_telephone.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_telephone, "field 'edtPhone'", AutoDeleteEditText.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared while the views are still reachable
        // through the activity.
        ConfirmOrderActivity target = this.target;
        if (target == null) {
            // A second unbind call lands here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the binding's own reference first means any later unbind call fails the check
        // above.
        this.target = null;
        // Setting each view field to null leaves the activity with no references to its views
        // after unbinding.
        target.tvNewAddress = null;
        target.llAddress = null;
        target.tvConsignee = null;
        target.tvMobile = null;
        target.llAddressItem = null;
        target.tvAddress = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvDescribe = null;
        target.tvName = null;
        target.tvPrice = null;
        target.mAmountView = null;
        target.edtBuyer = null;
        target.rlAmount = null;
        target.tvSubtotalCount = null;
        target.tvSubtotalPrice = null;
        target.tvAllPrice = null;
        target.btnSubmit = null;
        target.llTelephone = null;
        target.edtContact = null;
        target.edtPhone = null;
    }
}
