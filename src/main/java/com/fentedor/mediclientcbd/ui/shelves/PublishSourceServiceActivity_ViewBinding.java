/*
 * Binds the publish-service form's widgets from a view tree into the fields of
 * PublishSourceServiceActivity, and clears them again on unbind. The one-argument constructor
 * looks up views in the activity window's decor view, so it needs the content view to be set
 * first. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType, which fails with an
 * IllegalStateException naming the field if the id is missing or the view has another type. After
 * unbind the binder holds no target, and a second unbind call throws.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.widget.EditLengthView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.SelectImageView;

public class PublishSourceServiceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, and that null marks the
   * bindings as already cleared.
   */
  private PublishSourceServiceActivity target;

  public PublishSourceServiceActivity_ViewBinding(PublishSourceServiceActivity target) {
    // Takes the whole window's decor view as the search root, so every id below must be somewhere
    // in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  public PublishSourceServiceActivity_ViewBinding(PublishSourceServiceActivity target, View source) {
    this.target = target;

    // The layout id mScrollView is stored in mNestedScrollView; the field type and the lookup type
    // must both stay ScrollView, or the cast check fails.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mNestedScrollView'", ScrollView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.edtSubTitle = Utils.findRequiredViewAsType(source, R.id.edt_sub_title, "field 'edtSubTitle'", EditLengthView.class);
    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
    target.edtInventory = Utils.findRequiredViewAsType(source, R.id.edt_inventory, "field 'edtInventory'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.svPicture = Utils.findRequiredViewAsType(source, R.id.sv_picture, "field 'svPicture'", SelectImageView.class);
    target.edtTargetUser = Utils.findRequiredViewAsType(source, R.id.edt_target_user, "field 'edtTargetUser'", EditLengthView.class);
    target.edtServiceDescribe = Utils.findRequiredViewAsType(source, R.id.edt_service_describe, "field 'edtServiceDescribe'", EditLengthView.class);
    target.edtServiceProcess = Utils.findRequiredViewAsType(source, R.id.edt_service_process, "field 'edtServiceProcess'", EditLengthView.class);
    target.svServiceDetails = Utils.findRequiredViewAsType(source, R.id.sv_service_details, "field 'svServiceDetails'", SelectImageView.class);
    target.edtCarefulMatter = Utils.findRequiredViewAsType(source, R.id.edt_careful_matter, "field 'edtCarefulMatter'", EditLengthView.class);
    target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
    target.rlSendBroadcast = Utils.findRequiredViewAsType(source, R.id.rl_send_broadcast, "field 'rlSendBroadcast'", RelativeLayout.class);
    // The id ic_selected and the field name ivSelected differ, so renaming either side means
    // editing this line by hand.
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ic_selected, "field 'ivSelected'", ImageView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", StateButton.class);
  }

  @Override
  public void unbind() {
    PublishSourceServiceActivity target = this.target;
    // A second unbind, or an unbind after a failed bind, ends here, because the target reference
    // has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer points at
    // the activity even if a later step failed.
    this.target = null;

    target.mNestedScrollView = null;
    target.tvTip = null;
    target.edTitle = null;
    target.edtSubTitle = null;
    target.edtPrice = null;
    target.edtInventory = null;
    target.tvCategory = null;
    target.svPicture = null;
    target.edtTargetUser = null;
    target.edtServiceDescribe = null;
    target.edtServiceProcess = null;
    target.svServiceDetails = null;
    target.edtCarefulMatter = null;
    target.tvProvider = null;
    target.rlSendBroadcast = null;
    target.ivSelected = null;
    target.btnSubmit = null;
  }
}
