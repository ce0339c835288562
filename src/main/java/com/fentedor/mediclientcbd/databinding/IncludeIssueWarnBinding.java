/*
 * Holds the four TextViews of the include_issue_warn layout together with its LinearLayout root.
 * Both inflate overloads end in bind, which looks up each child by id in a fixed order. bind
 * either returns a fully populated binding or throws, so every public field is non-null once an
 * instance exists.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class IncludeIssueWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWarnEndTime;

  @NonNull
  public final TextView tvWarnSet;

  @NonNull
  public final TextView tvWarnStartTime;

  @NonNull
  public final TextView tvWarnType;

  private IncludeIssueWarnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWarnEndTime,
      @NonNull TextView tvWarnSet, @NonNull TextView tvWarnStartTime,
      @NonNull TextView tvWarnType) {
    this.rootView = rootView;
    this.tvWarnEndTime = tvWarnEndTime;
    this.tvWarnSet = tvWarnSet;
    this.tvWarnStartTime = tvWarnStartTime;
    this.tvWarnType = tvWarnType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIssueWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIssueWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always gets the inflated root rather than
    // the parent; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.include_issue_warn, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIssueWarnBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id holding the first missing
    // view. For example, if tv_warn_set is absent, the error names it and tv_warn_start_time is
    // never searched.
    missingId: {
      id = R.id.tv_warn_end_time;
      TextView tvWarnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnEndTime == null) {
        break missingId;
      }

      id = R.id.tv_warn_set;
      TextView tvWarnSet = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnSet == null) {
        break missingId;
      }

      id = R.id.tv_warn_start_time;
      TextView tvWarnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnStartTime == null) {
        break missingId;
      }

      id = R.id.tv_warn_type;
      TextView tvWarnType = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnType == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the root is not a LinearLayout.
      return new IncludeIssueWarnBinding((LinearLayout) rootView, tvWarnEndTime, tvWarnSet,
          tvWarnStartTime, tvWarnType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
