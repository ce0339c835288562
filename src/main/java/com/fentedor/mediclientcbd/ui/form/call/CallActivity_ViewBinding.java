/*
 * Connects CallActivity's view fields to the views in its layout for ButterKnife and releases them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each of the eleven ids under source and assigns the typed view to the
 * matching field, and unbind sets those fields back to null.
 */
package com.fentedor.mediclientcbd.ui.form.call;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;

public class CallActivity_ViewBinding implements Unbinder {
    private CallActivity target;


    public CallActivity_ViewBinding(CallActivity target) {
        // Must run after the content view is set, since every lookup searches the decor view.
        this(target, target.getWindow().getDecorView());

    }

    public CallActivity_ViewBinding(CallActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is absent or its view has a different type, and
        // the quoted field name appears in that error message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etName'", EditText.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        target.etTelephone = Utils.findRequiredViewAsType(source, R.id.et_telephone, "field 'etTelephone'", EditText.class);
        target.ivContact = Utils.findRequiredViewAsType(source, R.id.iv_contact, "field 'ivContact'", ImageView.class);
        target.stvSend = Utils.findRequiredViewAsType(source, R.id.stv_send, "field 'stvSend'", ShapeTextView.class);
        target.xrvLevel = Utils.findRequiredViewAsType(source, R.id.xrv_level, "field 'xrvLevel'", XRecyclerView.class);
        target.tvDocName = Utils.findRequiredViewAsType(source, R.id.tv_doc_name, "field 'tvDocName'", TextView.class);
        target.civDocPortrait = Utils.findRequiredViewAsType(source, R.id.civ_doc_portrait, "field 'civDocPortrait'", CircleImageView.class);
        target.llLevelTitle = Utils.findRequiredViewAsType(source, R.id.ll_level_title, "field 'llLevelTitle'", LinearLayout.class);
        target.mTvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'mTvServiceTitle'", TextView.class);
    }



    @Override
    public void unbind() {
        // A second call to unbind throws, because target is cleared here before the fields are
        // nulled.
        CallActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so any later use of
        // them sees null.
        target.etName = null;
        target.tvGender = null;
        target.etAge = null;
        target.etTelephone = null;
        target.ivContact = null;
        target.stvSend = null;
        target.xrvLevel = null;
        target.tvDocName = null;
        target.civDocPortrait = null;
        target.llLevelTitle = null;
        target.mTvServiceTitle = null;
    }
}
