/*
 * Gives typed access to the activity_add_bank_card layout, whose root must be a LinearLayout. Both
 * inflate methods end in bind, which requires nine children: a StateButton, four EditText fields,
 * two LinearLayout containers, a NormalOptionView and a TextView. They are looked up in a fixed
 * order, and the first absent id is named in a NullPointerException.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityAddBankCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final StateButton btnSave;
    @NonNull
    public final EditText edtAccount;
    @NonNull
    public final EditText edtCardNumber;
    @NonNull
    public final EditText edtCardholder;
    @NonNull
    public final EditText edtName;
    /**
     * llBankCard and llZfb are both required; bind fails if either id is missing from the layout,
     * whatever the screen later shows.
     */
    @NonNull
    public final LinearLayout llBankCard;
    @NonNull
    public final LinearLayout llZfb;
    /**
     * novType is the com.zallalio.common.widget NormalOptionView, so the layout view with id
     * nov_type must be that class.
     */
    @NonNull
    public final NormalOptionView novType;
    @NonNull
    public final TextView tvBankName;

    private ActivityAddBankCardBinding(
             @NonNull LinearLayout rootView, 
             @NonNull StateButton btnSave, 
             @NonNull EditText edtAccount, 
             @NonNull EditText edtCardNumber, 
             @NonNull EditText edtCardholder, 
             @NonNull EditText edtName, 
             @NonNull LinearLayout llBankCard, 
             @NonNull LinearLayout llZfb, 
             @NonNull NormalOptionView novType, 
             @NonNull TextView tvBankName) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.edtAccount = edtAccount;
        this.edtCardNumber = edtCardNumber;
        this.edtCardholder = edtCardholder;
        this.edtName = edtName;
        this.llBankCard = llBankCard;
        this.llZfb = llZfb;
        this.novType = novType;
        this.tvBankName = tvBankName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddBankCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the layout root for bind; parent supplies
        // only layout params unless attachToParent is true, in which case it must be non-null.
        View root = inflater.inflate(R.layout.activity_add_bank_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddBankCardBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it names the view that was
        // not found.
        int id;
        missingId: {
            id = R.id.btn_save;
            StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.edt_account;
            EditText edtAccount = ViewBindings.findChildViewById(rootView, id);
            if (edtAccount == null) {
                break missingId;
            }
            // Ids here mix spellings, such as edt_cardNumber and tv_bankName, and must match the
            // layout exactly, because R field names are case-sensitive.
            id = R.id.edt_cardNumber;
            EditText edtCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtCardNumber == null) {
                break missingId;
            }
            id = R.id.edt_cardholder;
            EditText edtCardholder = ViewBindings.findChildViewById(rootView, id);
            if (edtCardholder == null) {
                break missingId;
            }
            id = R.id.edt_name;
            EditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }
            id = R.id.ll_bank_card;
            LinearLayout llBankCard = ViewBindings.findChildViewById(rootView, id);
            if (llBankCard == null) {
                break missingId;
            }
            id = R.id.ll_zfb;
            LinearLayout llZfb = ViewBindings.findChildViewById(rootView, id);
            if (llZfb == null) {
                break missingId;
            }
            id = R.id.nov_type;
            NormalOptionView novType = ViewBindings.findChildViewById(rootView, id);
            if (novType == null) {
                break missingId;
            }
            id = R.id.tv_bankName;
            TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankName == null) {
                break missingId;
            }
            // All nine children were found; the cast still fails with ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityAddBankCardBinding((LinearLayout) rootView, btnSave, edtAccount, edtCardNumber,
                    edtCardholder, edtName, llBankCard, llZfb, novType, tvBankName);
        }
        // The first failed lookup in the order btn_save through tv_bankName lands here; if
        // edt_name and tv_bankName are both absent, only edt_name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
