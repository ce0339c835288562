/*
 * Binds the dialog_select_image_video_warning layout, whose LinearLayout root holds one confirm
 * text view. inflate creates the tree and calls bind, which either returns a binding with tvSure
 * set or throws.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSelectImageVideoWarningBinding {
  private final LinearLayout rootView;

  public final TextView tvSure;

  private DialogSelectImageVideoWarningBinding(LinearLayout rootView,
      TextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSelectImageVideoWarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSelectImageVideoWarningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false, as in the one-argument overload. With
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_image_video_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSelectImageVideoWarningBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new DialogSelectImageVideoWarningBinding((LinearLayout) rootView, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
