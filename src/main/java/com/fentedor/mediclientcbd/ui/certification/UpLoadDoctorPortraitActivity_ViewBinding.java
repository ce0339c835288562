/*
 * Binds the seven view fields of UpLoadDoctorPortraitActivity to their layout ids, each looked up
 * as its declared type, and clears all seven on unbind.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

public class UpLoadDoctorPortraitActivity_ViewBinding implements Unbinder {
  private UpLoadDoctorPortraitActivity target;

  public UpLoadDoctorPortraitActivity_ViewBinding(UpLoadDoctorPortraitActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadDoctorPortraitActivity_ViewBinding(UpLoadDoctorPortraitActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id under source and casts the view to the given class.
    // The quoted text names the field in the error raised when a view is missing or has another
    // type.
    target.linAddPortrait = Utils.findRequiredViewAsType(source, R.id.lin_add_portrait, "field 'linAddPortrait'", LinearLayout.class);
    target.relPortrait = Utils.findRequiredViewAsType(source, R.id.rel_portrait, "field 'relPortrait'", RelativeLayout.class);
    target.relCase = Utils.findRequiredViewAsType(source, R.id.rel_case, "field 'relCase'", RelativeLayout.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvModifyPortrait = Utils.findRequiredViewAsType(source, R.id.tv_modify_portrait, "field 'tvModifyPortrait'", ShapeTextView.class);
    target.ivCase = Utils.findRequiredViewAsType(source, R.id.iv_case, "field 'ivCase'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    UpLoadDoctorPortraitActivity target = this.target;
    // A second call throws, because the first one sets target to null before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views, so they cannot be
    // used after unbinding.
    target.linAddPortrait = null;
    target.relPortrait = null;
    target.relCase = null;
    target.ivPortrait = null;
    target.tvModifyPortrait = null;
    target.ivCase = null;
    target.tvHint = null;
  }
}
