/*
 * Binds the dialog_bottom_input_view layout to a StateButton and a ChatEditText under a
 * LinearLayout root. inflate builds the view tree, and bind fetches btn_send and then edt_content,
 * returning a binding only if both exist. Callers reach the two views through the final fields and
 * the root through getRoot.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.widget.chat.ChatEditText;

public final class DialogBottomInputViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final ChatEditText edtContent;

  private DialogBottomInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSend, @NonNull ChatEditText edtContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtContent = edtContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding to the parent afterwards keeps root as the dialog
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_input_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it then requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomInputViewBinding bind(@NonNull View rootView) {
    int id;
    // btn_send is looked up first, so when both views are missing only btn_send appears in the
    // error.
    missingId: {
      id = R.id.btn_send;
      StateButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_content;
      ChatEditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after both views
      // have been found.
      return new DialogBottomInputViewBinding((LinearLayout) rootView, btnSend, edtContent);
    }
    // Uses the id left from the failed lookup to name the absent view in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
