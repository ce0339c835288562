/*
 * Binds a LinearLayout root holding a single title text view. inflate builds the tree, and bind
 * finds the title and wraps it together with the root.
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

public final class AppActivityCallSimpleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCallTitle;

  private AppActivityCallSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCallTitle) {
    this.rootView = rootView;
    this.tvCallTitle = tvCallTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AppActivityCallSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCallSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_call_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCallSimpleBinding bind(@NonNull View rootView) {
    // The looked-up id is kept so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_call_title;
      TextView tvCallTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallTitle == null) {
        break missingId;
      }

      // Reached only when the title view was found. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new AppActivityCallSimpleBinding((LinearLayout) rootView, tvCallTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
