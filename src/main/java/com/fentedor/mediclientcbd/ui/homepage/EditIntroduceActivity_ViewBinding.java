/*
 * Binds the explanation text, the introduce EditText and the photo RecyclerView of
 * EditIntroduceActivity by id, and clears those three fields on unbind.
 */
package com.fentedor.mediclientcbd.ui.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class EditIntroduceActivity_ViewBinding implements Unbinder {
  private EditIntroduceActivity target;

  public EditIntroduceActivity_ViewBinding(EditIntroduceActivity target) {
    // Searches from the window's decor view, so the three ids must be in the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EditIntroduceActivity_ViewBinding(EditIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, naming the field in
    // the message.
    target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tv_explanation, "field 'tvExplanation'", TextView.class);
    target.edtIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'edtIntroduce'", EditText.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditIntroduceActivity target = this.target;
    // target doubles as the bound flag: it is nulled here, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplanation = null;
    target.edtIntroduce = null;
    target.rvPhoto = null;
  }
}
