/*
 * Finds the five views of a guide page by id in the given root view, assigns them to
 * GuideViewFragment's fields, and nulls those fields again on unbind.
 */
package com.fentedor.mediclientcbd.ui.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class GuideViewFragment_ViewBinding implements Unbinder {

    private GuideViewFragment target;





    /**
     * Each lookup is required and cast to the field's type, so a missing id or a view of another
     * type fails here instead of leaving a null field for later code to trip over.
     */
    public GuideViewFragment_ViewBinding(GuideViewFragment target, View source) {
        this.target = target;
        target.icGuide = Utils.findRequiredViewAsType(source, R.id.ic_guide, "field 'icGuide'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.btnExperience = Utils.findRequiredViewAsType(source, R.id.btn_experience, "field 'btnExperience'", StateButton.class);

    }

    @Override
    public void unbind() {
        GuideViewFragment target = this.target;
        // Unbinding twice throws, since the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icGuide = null;
        target.tvTitle = null;
        target.tvSubTitle = null;
        target.llContainer = null;
        target.btnExperience = null;
    }
}
