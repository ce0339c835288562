/*
 * Binds the twelve form views of a PublishGoodsFragment by finding each id in a given root view
 * and storing it in the matching fragment field. unbind() later sets all of them back to null. The
 * constructor does all the lookups up front, so a missing or wrongly typed view fails at bind time
 * rather than on first use. Only one unbind is allowed per binding.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.EditLengthView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectImageView;

public class PublishGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbind(); null means unbind() has already run.
     */
    private PublishGoodsFragment target;

    public PublishGoodsFragment_ViewBinding(PublishGoodsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The quoted field name only labels that error message.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        target.edtSubTitle = Utils.findRequiredViewAsType(source, R.id.edt_sub_title, "field 'edtSubTitle'", EditLengthView.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        target.edtInventory = Utils.findRequiredViewAsType(source, R.id.edt_inventory, "field 'edtInventory'", EditText.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.svPicture = Utils.findRequiredViewAsType(source, R.id.sv_picture, "field 'svPicture'", SelectImageView.class);
        target.svServiceDetails = Utils.findRequiredViewAsType(source, R.id.sv_service_details, "field 'svServiceDetails'", SelectImageView.class);
        target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        target.rlSendBroadcast = Utils.findRequiredViewAsType(source, R.id.rl_send_broadcast, "field 'rlSendBroadcast'", RelativeLayout.class);
        // The field ivSelected is bound to the id ic_selected, so the layout must use that id for
        // the tick image.
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ic_selected, "field 'ivSelected'", ImageView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before the check, so this.target can be cleared before any
        // fields are touched.
        PublishGoodsFragment target = this.target;
        // A second call finds target null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to views from the layout that was
        // bound.
        target.tvTip = null;
        target.edTitle = null;
        target.edtSubTitle = null;
        target.edtPrice = null;
        target.edtInventory = null;
        target.tvCategory = null;
        target.svPicture = null;
        target.svServiceDetails = null;
        target.tvProvider = null;
        target.rlSendBroadcast = null;
        target.ivSelected = null;
        target.btnSubmit = null;
    }
}
