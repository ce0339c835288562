/*
 * ButterKnife binder for the withdrawal screen. The constructor looks up each required view in the
 * source view, which is the window's decor view when only the activity is given, and assigns it to
 * the matching activity field. unbind clears those fields and its own reference to the activity. A
 * second unbind throws IllegalStateException because the reference is already null.
 */
package com.fentedor.mediclientcbd.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class MentionMoneyActivity_ViewBinding implements Unbinder {
    private MentionMoneyActivity target;

    public MentionMoneyActivity_ViewBinding(MentionMoneyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MentionMoneyActivity_ViewBinding(MentionMoneyActivity target, View source) {
        this.target = target;

        // The string names the field in the error that ButterKnife raises when the id is missing
        // or the view has another type.
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.btnDetermine = Utils.findRequiredViewAsType(source, R.id.btn_determine, "field 'btnDetermine'", StateButton.class);
    }

    @Override
    public void unbind() {
        MentionMoneyActivity target = this.target;
        // Guards against double unbinding; the target is cleared before the fields so later calls
        // fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtNumber = null;
        target.edtAddress = null;
        target.tvTip = null;
        target.tvAvailable = null;
        target.mScrollView = null;
        target.ivScan = null;
        target.tvAll = null;
        target.btnDetermine = null;
    }
}
