/*
 * Inflates or binds the crash_info_activity layout and keeps its TextView for crash content with
 * the LinearLayout root. The inflate overloads create the tree and defer to bind. bind throws a
 * NullPointerException naming tv_crash_content if that child is absent.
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

public final class CrashInfoActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCrashContent;

  private CrashInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCrashContent) {
    this.rootView = rootView;
    this.tvCrashContent = tvCrashContent;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crash_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashInfoActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_crash_content;
      // Only descendants of rootView are searched. A tv_crash_content id placed on the root itself
      // would not be found and would lead to the error below.
      TextView tvCrashContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCrashContent == null) {
        break missingId;
      }

      return new CrashInfoActivityBinding((LinearLayout) rootView, tvCrashContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
