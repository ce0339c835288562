/*
 * Binds the activity_personal_introduce layout, a LinearLayout root, to its two required views: a
 * StateButton and an EditText. inflate builds the tree without letting the inflater attach it,
 * adds it to parent only on request, and calls bind. bind resolves both views by id and throws
 * with the missing id's resource name if either is absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class ActivityPersonalIntroduceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSave;

  @NonNull
  public final EditText edtIntroduce;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private ActivityPersonalIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSave, @NonNull EditText edtIntroduce) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtIntroduce = edtIntroduce;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static ActivityPersonalIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_personal_introduce, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because it is cast when the binding is created.
   */
  @NonNull
  public static ActivityPersonalIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the block.
    int id;
    // If btn_save is missing, the break comes straight after the first lookup and edt_introduce is
    // never looked up.
    missingId: {
      id = R.id.btn_save;
      StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edt_introduce;
      EditText edtIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduce == null) {
        break missingId;
      }

      return new ActivityPersonalIntroduceBinding((LinearLayout) rootView, btnSave, edtIntroduce);
    }
    // Turns id into its resource name, such as one ending in id/edt_introduce, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
