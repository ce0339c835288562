/*
 * Inflates or binds the crash_list_activity layout and exposes its RecyclerView next to the
 * LinearLayout root. Both inflate paths go through bind, which either returns a full binding or
 * throws a NullPointerException whose message names rv_crash_list.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class CrashListActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCrashList;

  private CrashListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCrashList) {
    this.rootView = rootView;
    this.rvCrashList = rvCrashList;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and attaching is left to addView below. The view is
    // therefore added at most once, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.crash_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashListActivityBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_crash_list;
      RecyclerView rvCrashList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCrashList == null) {
        break missingId;
      }

      // This line is reached only when rv_crash_list was found. The root cast throws
      // ClassCastException if the top view is not a LinearLayout.
      return new CrashListActivityBinding((LinearLayout) rootView, rvCrashList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
