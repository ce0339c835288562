/*
 * Wraps a view tree inflated from activity_user_schedule whose root is a RelativeLayout, keeping
 * typed references to two ShapeTextViews, an XRecyclerView and an XRefreshLayout. The inflate
 * methods create the tree and delegate to bind. bind resolves all four ids in a fixed order and
 * throws, naming the first one it cannot find, so a returned binding never holds a null view.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

public final class ActivityUserScheduleBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeTextView stvRefuse;

  @NonNull
  public final ShapeTextView stvSubmitAccept;

  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private ActivityUserScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView stvRefuse, @NonNull ShapeTextView stvSubmitAccept,
      @NonNull XRecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.stvRefuse = stvRefuse;
    this.stvSubmitAccept = stvSubmitAccept;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach; parent only informs the layout params. The manual addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserScheduleBinding bind(@NonNull View rootView) {
    // Remembers the id of the failed lookup so the missing view can be reported by name.
    int id;
    missingId: {
      // Checks run stv_refuse, stv_submit_accept, xRecyclerView, then xRefreshLayout. If only the
      // refresh layout is missing, three views are found before id becomes R.id.xRefreshLayout and
      // the block exits.
      ShapeTextView stvRefuse = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.stv_refuse);
      if (stvRefuse == null) {
        id = R.id.stv_refuse;
        break missingId;
      }

      ShapeTextView stvSubmitAccept = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.stv_submit_accept);
      if (stvSubmitAccept == null) {
        id = R.id.stv_submit_accept;
        break missingId;
      }

      XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, R.id.xRecyclerView);
      if (xRecyclerView == null) {
        id = R.id.xRecyclerView;
        break missingId;
      }

      XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.xRefreshLayout);
      if (xRefreshLayout == null) {
        id = R.id.xRefreshLayout;
        break missingId;
      }

      // The root is cast to RelativeLayout, unlike the LinearLayout roots of the other bindings
      // here, so this layout's root element must stay a RelativeLayout or this throws
      // ClassCastException.
      return new ActivityUserScheduleBinding((RelativeLayout) rootView, stvRefuse, stvSubmitAccept,
          xRecyclerView, xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
