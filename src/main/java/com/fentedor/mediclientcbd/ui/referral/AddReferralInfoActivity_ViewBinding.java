/*
 * Binds the six view fields of the referral material screen to their layout views and clears them
 * again. The one-argument constructor looks them up from the activity's window decor view; the
 * two-argument one searches any root it is given. unbind nulls every field and the stored target,
 * so a second call fails at once.
 */
package com.fentedor.mediclientcbd.ui.referral;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalio.common.res.widget.IconButton;
import com.zallalio.common.widget.EditTextWithScrollView;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.button.ReferralRecordVoiceButton;

public class AddReferralInfoActivity_ViewBinding implements Unbinder {
  private AddReferralInfoActivity target;

  public AddReferralInfoActivity_ViewBinding(AddReferralInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddReferralInfoActivity_ViewBinding(AddReferralInfoActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, and the quoted
    // string names the field in that error message.
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditTextWithScrollView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", XRecyclerView.class);
    target.rvAudio = Utils.findRequiredViewAsType(source, R.id.rv_audio, "field 'rvAudio'", XRecyclerView.class);
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.btn_image, "field 'btnImage'", IconButton.class);
    target.btnVoice = Utils.findRequiredViewAsType(source, R.id.btn_voice, "field 'btnVoice'", ReferralRecordVoiceButton.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddReferralInfoActivity target = this.target;
    // Clearing target first marks this binding as used, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.rvImage = null;
    target.rvAudio = null;
    target.btnImage = null;
    target.btnVoice = null;
    target.llBottom = null;
  }
}
