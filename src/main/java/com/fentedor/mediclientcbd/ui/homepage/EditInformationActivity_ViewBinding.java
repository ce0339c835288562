/*
 * Looks up the eighteen views EditInformationActivity uses, by id, in the given source view and
 * stores them in the activity's fields; unbind clears all eighteen again. Each lookup is required,
 * so a missing id or a view of another class makes binding throw, with the quoted field name in
 * the message.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class EditInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; null after unbind, which is how a repeated unbind is detected.
   */
  private EditInformationActivity target;

  public EditInformationActivity_ViewBinding(EditInformationActivity target) {
    // Uses the window's decor view as the search root, which contains the whole content layout the
    // activity sets.
    this(target, target.getWindow().getDecorView());
  }

  public EditInformationActivity_ViewBinding(EditInformationActivity target, View source) {
    this.target = target;

    // Views of the groups that initView later hides are still looked up, so their ids must exist
    // in the layout whatever the identity.
    target.linNormal = Utils.findRequiredViewAsType(source, R.id.lin_normal, "field 'linNormal'", LinearLayout.class);
    target.linCompany = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'linCompany'", LinearLayout.class);
    target.relRoleParent = Utils.findRequiredViewAsType(source, R.id.rel_role_parent, "field 'relRoleParent'", RelativeLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNormalRoleParent = Utils.findRequiredViewAsType(source, R.id.tv_normal_role_parent, "field 'tvNormalRoleParent'", TextView.class);
    target.linDoctor = Utils.findRequiredViewAsType(source, R.id.lin_doctor, "field 'linDoctor'", LinearLayout.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvRoleParent = Utils.findRequiredViewAsType(source, R.id.tv_role_parent, "field 'tvRoleParent'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.linOrganize = Utils.findRequiredViewAsType(source, R.id.lin_organize, "field 'linOrganize'", LinearLayout.class);
    target.tvOrganize = Utils.findRequiredViewAsType(source, R.id.tv_organize, "field 'tvOrganize'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.relIntroduce = Utils.findRequiredViewAsType(source, R.id.rel_introduce, "field 'relIntroduce'", RelativeLayout.class);
    target.tvIntroduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_introduce_title, "field 'tvIntroduceTitle'", TextView.class);
    // The class given must match the view in the layout; relSpecialty is expected to be a
    // RelativeLayout, and another class there makes this lookup throw.
    target.relSpecialty = Utils.findRequiredViewAsType(source, R.id.rel_specialty, "field 'relSpecialty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditInformationActivity target = this.target;
    // Calling unbind twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; the activity must not use
    // these fields after unbind.
    target.linNormal = null;
    target.linCompany = null;
    target.relRoleParent = null;
    target.tvCompany = null;
    target.tvNormalRoleParent = null;
    target.linDoctor = null;
    target.tvHospital = null;
    target.tvRoleParent = null;
    target.tvDepartment = null;
    target.tvRole = null;
    target.linOrganize = null;
    target.tvOrganize = null;
    target.tvCategory = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.relIntroduce = null;
    target.tvIntroduceTitle = null;
    target.relSpecialty = null;
  }
}
