/*
 * Binds OtherCertificationActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup matches by id and expected class and throws if the view is
 * missing or of another type. unbind clears its own target first and then nulls every field, so a
 * second call throws IllegalStateException instead of clearing the fields twice.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class OtherCertificationActivity_ViewBinding implements Unbinder {
    private OtherCertificationActivity target;

    public OtherCertificationActivity_ViewBinding(OtherCertificationActivity target) {
        // Uses the whole window as the search root, so the layout must already be set on the
        // activity when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public OtherCertificationActivity_ViewBinding(OtherCertificationActivity target, View source) {
        this.target = target;

        // The quoted field description is used only in the error message when this lookup fails.
        target.novAttribute = Utils.findRequiredViewAsType(source, R.id.nov_attribute, "field 'novAttribute'", NormalOptionView.class);
        target.novArea = Utils.findRequiredViewAsType(source, R.id.nov_area, "field 'novArea'", NormalOptionView.class);
        target.ervCompanyName = Utils.findRequiredViewAsType(source, R.id.erv_company_name, "field 'ervCompanyName'", EditRightView.class);
        target.novSpecialty = Utils.findRequiredViewAsType(source, R.id.nov_specialty, "field 'novSpecialty'", NormalOptionView.class);
        target.novIntroduce = Utils.findRequiredViewAsType(source, R.id.nov_introduce, "field 'novIntroduce'", NormalOptionView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherCertificationActivity target = this.target;
        // A null target means unbind already ran; this is what makes a repeated call fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.novAttribute = null;
        target.novArea = null;
        target.ervCompanyName = null;
        target.novSpecialty = null;
        target.novIntroduce = null;
        target.btnSubmit = null;
        target.tvTips = null;
    }
}
