/*
 * Wraps a view tree inflated from activity_visit_record, a LinearLayout root holding one
 * VisitRecordView. Both inflate paths end in bind, the single point that checks the id and builds
 * the binding, so a binding only exists once that view has been found.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.visitrecord.view.VisitRecordView;

public final class ActivityVisitRecordBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VisitRecordView viewVisitRecord;

  private ActivityVisitRecordBinding(@NonNull LinearLayout rootView,
      @NonNull VisitRecordView viewVisitRecord) {
    this.rootView = rootView;
    this.viewVisitRecord = viewVisitRecord;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitRecordBinding bind(@NonNull View rootView) {
    // Remembers the id of the failed lookup so the missing view can be reported by name.
    int id;
    missingId: {
      // The found view is cast to VisitRecordView, so a different view class under
      // view_visit_record fails with ClassCastException rather than the missing-view exception
      // below.
      VisitRecordView viewVisitRecord = (VisitRecordView) ViewBindings.findChildViewById(rootView, R.id.view_visit_record);
      if (viewVisitRecord == null) {
        id = R.id.view_visit_record;
        break missingId;
      }

      return new ActivityVisitRecordBinding((LinearLayout) rootView, viewVisitRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
