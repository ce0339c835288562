/*
 * Binds the activity_new_address layout: a LinearLayout root with a SwitchButton, a StateButton,
 * three AutoDeleteEditText fields, a LinearLayout and a TextView. inflate builds the tree and
 * hands it to bind, which checks seven ids one after another, each nested inside the previous
 * success. The first id that returns null ends the chain, its resource name goes into the
 * NullPointerException, and no binding is created. A returned binding therefore has all seven
 * fields non-null.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.res.widget.AutoDeleteEditText;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.suke.widget.SwitchButton;

import androidx.viewbinding.ViewBindings;

public final class ActivityNewAddressBinding {
    private final LinearLayout rootView;

    public final SwitchButton btnDefault;

    public final StateButton btnSave;

    public final AutoDeleteEditText edtAddress;

    public final AutoDeleteEditText edtPhone;

    /**
     * Its layout id is edt_userName, mixed case unlike the other snake_case ids, and the lookup in
     * bind must use that exact spelling.
     */
    public final AutoDeleteEditText edtUserName;

    public final LinearLayout llArea;

    public final TextView tvArea;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ActivityNewAddressBinding(LinearLayout rootView, SwitchButton btnDefault,
            StateButton btnSave, AutoDeleteEditText edtAddress, AutoDeleteEditText edtPhone,
            AutoDeleteEditText edtUserName, LinearLayout llArea, TextView tvArea) {
        this.rootView = rootView;
        this.btnDefault = btnDefault;
        this.btnSave = btnSave;
        this.edtAddress = edtAddress;
        this.edtPhone = edtPhone;
        this.edtUserName = edtUserName;
        this.llArea = llArea;
        this.tvArea = tvArea;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNewAddressBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ActivityNewAddressBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // False keeps the return value equal to the inflated root; with true the inflater would
        // return parent instead, and bind would then cast and search parent.
        View root = inflater.inflate(R.layout.activity_new_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityNewAddressBinding bind(View rootView) {
        int id;
        // Lookup order is btn_default, btn_save, edt_address, edt_phone, edt_userName, ll_area,
        // tv_area; id is reassigned before each so it names the failing one.
        missingId: {
            id = R.id.btn_default;
            SwitchButton btnDefault = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
            if (btnDefault != null) {
                id = R.id.btn_save;
                StateButton btnSave = (StateButton) ViewBindings.findChildViewById(rootView, id);
                if (btnSave != null) {
                    id = R.id.edt_address;
                    AutoDeleteEditText edtAddress = (AutoDeleteEditText) ViewBindings.findChildViewById(rootView, id);
                    if (edtAddress != null) {
                        id = R.id.edt_phone;
                        AutoDeleteEditText edtPhone = (AutoDeleteEditText) ViewBindings.findChildViewById(rootView, id);
                        if (edtPhone != null) {
                            id = R.id.edt_userName;
                            AutoDeleteEditText edtUserName = (AutoDeleteEditText) ViewBindings.findChildViewById(rootView, id);
                            if (edtUserName != null) {
                                id = R.id.ll_area;
                                LinearLayout llArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (llArea != null) {
                                    id = R.id.tv_area;
                                    TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvArea != null) {
                                        // All seven lookups succeeded; the root cast still
                                        // requires the layout root to be a LinearLayout.
                                        return new ActivityNewAddressBinding((LinearLayout) rootView, btnDefault, btnSave, edtAddress, edtPhone, edtUserName, llArea, tvArea);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, if the three edit fields exist but ll_area does not, id is R.id.ll_area
        // here and tv_area is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
