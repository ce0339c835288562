/*
 * Gives typed access to the set_birthday_activity layout, which has a LinearLayout root and a
 * single required TextView, tvBirthday. The inflate overloads inflate the layout and delegate to
 * bind. bind either returns a binding with both the root and tvBirthday set, or throws an
 * exception naming the missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class SetBirthdayActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBirthday;

  private SetBirthdayActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBirthday) {
    this.rootView = rootView;
    this.tvBirthday = tvBirthday;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetBirthdayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetBirthdayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params but is not attached here, so the returned View is the
    // layout root.
    View root = inflater.inflate(R.layout.set_birthday_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetBirthdayActivityBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, if the view is absent, the error path can turn the id into a
    // readable resource name.
    int id;
    missingId: {
      id = R.id.tv_birthday;
      TextView tvBirthday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new SetBirthdayActivityBinding((LinearLayout) rootView, tvBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
