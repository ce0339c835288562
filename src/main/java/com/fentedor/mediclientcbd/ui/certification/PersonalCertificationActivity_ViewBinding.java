/*
 * Connects PersonalCertificationActivity's ten view fields to their layout views and releases them
 * again. Each lookup matches by id and expected class, and the third argument is the field
 * description used in the error when the view is missing or of the wrong type. The target is kept
 * only so that unbind can null those same fields. After unbind, every view field on the activity
 * is null.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.EditRightView;
import com.zallalio.common.widget.GenderSelectView;
import com.zallalio.common.widget.NormalOptionView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectIDPhotoView;

public class PersonalCertificationActivity_ViewBinding implements Unbinder {
    private PersonalCertificationActivity target;

    public PersonalCertificationActivity_ViewBinding(PersonalCertificationActivity target) {
        // Searches from the window's decor view, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalCertificationActivity_ViewBinding(PersonalCertificationActivity target, View source) {
        this.target = target;

        // The layout id sv_id_photo is bound to the field spvIdPhone; renaming either side must
        // keep this pairing.
        target.spvIdPhone = Utils.findRequiredViewAsType(source, R.id.sv_id_photo, "field 'spvIdPhone'", SelectIDPhotoView.class);
        target.crvPortrait = Utils.findRequiredViewAsType(source, R.id.crv_portrait, "field 'crvPortrait'", CircleImageRightView.class);
        target.ervName = Utils.findRequiredViewAsType(source, R.id.erv_name, "field 'ervName'", EditRightView.class);
        target.ervIdCard = Utils.findRequiredViewAsType(source, R.id.erv_idcard, "field 'ervIdCard'", EditRightView.class);
        target.gsvGender = Utils.findRequiredViewAsType(source, R.id.gsv_gender, "field 'gsvGender'", GenderSelectView.class);
        target.novRoleParent = Utils.findRequiredViewAsType(source, R.id.nov_role_parent, "field 'novRoleParent'", NormalOptionView.class);
        target.novRole = Utils.findRequiredViewAsType(source, R.id.nov_role, "field 'novRole'", NormalOptionView.class);
        target.novCompanyType = Utils.findRequiredViewAsType(source, R.id.nov_company_type, "field 'novCompanyType'", NormalOptionView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", StateButton.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonalCertificationActivity target = this.target;
        // Clearing this.target before the fields makes a repeated unbind fail with
        // IllegalStateException instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spvIdPhone = null;
        target.crvPortrait = null;
        target.ervName = null;
        target.ervIdCard = null;
        target.gsvGender = null;
        target.novRoleParent = null;
        target.novRole = null;
        target.novCompanyType = null;
        target.btnNext = null;
        target.tvTips = null;
    }
}
