/*
 * Binds PersonalIntroduceActivity's text editor and save button to its layout by id and class,
 * failing when a view is missing or of another type, and nulls both on unbind. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class PersonalIntroduceActivity_ViewBinding implements Unbinder {
    private PersonalIntroduceActivity target;

    public PersonalIntroduceActivity_ViewBinding(PersonalIntroduceActivity target) {
        // The decor view covers the whole window, so the content layout must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalIntroduceActivity_ViewBinding(PersonalIntroduceActivity target, View source) {
        this.target = target;

        target.edtIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'edtIntroduce'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", StateButton.class);
    }

    @Override
    public void unbind() {
        PersonalIntroduceActivity target = this.target;
        // A null target means bindings were already released, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtIntroduce = null;
        target.btnSave = null;
    }
}
