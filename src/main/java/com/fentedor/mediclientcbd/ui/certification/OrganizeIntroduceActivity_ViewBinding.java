/*
 * Connects OrganizeIntroduceActivity's text box and photo list fields to their layout views by ID,
 * and clears them on unbind. The single-argument constructor binds against the window's decor
 * view.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class OrganizeIntroduceActivity_ViewBinding implements Unbinder {
  private OrganizeIntroduceActivity target;

  public OrganizeIntroduceActivity_ViewBinding(OrganizeIntroduceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganizeIntroduceActivity_ViewBinding(OrganizeIntroduceActivity target, View source) {
    this.target = target;

    // Fails if the ID is missing or the view has another type; the quoted name labels that error.
    target.edtIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'edtIntroduce'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrganizeIntroduceActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtIntroduce = null;
    target.rvPhoto = null;
  }
}
