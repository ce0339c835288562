/*
 * Binds the nine view fields of an AddBankCardActivity to their layout ids in the constructor and
 * nulls them all in unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws an
 * exception naming the field if the id is missing or the view has another type. So the layout must
 * hold both the bank card and the Zfb forms, even though only one is shown at a time.
 */
package com.fentedor.mediclientcbd.ui.wallet.cny;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

/**
 * 添加银行卡
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
    private AddBankCardActivity target;

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Looks up views under the activity's decor view, which covers the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target, View source) {
        this.target = target;

        // initView dereferences every field assigned here, so this binding has to happen before it
        // runs.
        target.typeView = Utils.findRequiredViewAsType(source, R.id.nov_type, "field 'typeView'", NormalOptionView.class);
        target.layoutBankCard = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'layoutBankCard'", LinearLayout.class);
        target.mEdtCardholder = Utils.findRequiredViewAsType(source, R.id.edt_cardholder, "field 'mEdtCardholder'", EditText.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'mTvBankName'", TextView.class);
        target.mEdtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_cardNumber, "field 'mEdtCardNumber'", EditText.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", StateButton.class);
        target.layoutZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'layoutZfb'", LinearLayout.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    }

    @Override
    public void unbind() {
        AddBankCardActivity target = this.target;
        // Unbinding twice is rejected because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these fields meets null views.
        target.typeView = null;
        target.layoutBankCard = null;
        target.mEdtCardholder = null;
        target.mTvBankName = null;
        target.mEdtCardNumber = null;
        target.mBtnSave = null;
        target.layoutZfb = null;
        target.edtName = null;
        target.edtAccount = null;
    }
}
