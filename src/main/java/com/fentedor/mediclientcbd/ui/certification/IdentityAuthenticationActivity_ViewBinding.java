/*
 * Butter Knife binding for IdentityAuthenticationActivity. It looks up eleven views by id, assigns
 * them to the activity's package-visible fields, and sets all eleven back to null on unbind.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  private IdentityAuthenticationActivity target;

  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, and the message
    // names the field.
    target.edtRealName = Utils.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealName'", EditText.class);
    target.tvUploadCard = Utils.findRequiredViewAsType(source, R.id.tv_upload_card, "field 'tvUploadCard'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    target.ivImageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImageView'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
    // rl_uploadCard is bound as a LinearLayout, so the view with that id in the layout must be a
    // LinearLayout or a subclass of it.
    target.rlUploadCard = Utils.findRequiredViewAsType(source, R.id.rl_uploadCard, "field 'rlUploadCard'", LinearLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_tip_link, "field 'tvLink'", TextView.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets a later unbind detect that the bindings are already
    // gone.
    this.target = null;

    target.edtRealName = null;
    target.tvUploadCard = null;
    target.llImage = null;
    target.ivImageView = null;
    target.btnSubmit = null;
    target.rlUploadCard = null;
    target.ivArrow = null;
    target.tvLink = null;
    target.llStatus = null;
    target.ivStatus = null;
    target.tvStatus = null;
  }
}
