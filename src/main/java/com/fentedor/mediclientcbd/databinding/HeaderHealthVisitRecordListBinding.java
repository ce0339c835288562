/*
 * Binds the header_health_visit_record_list layout, whose FrameLayout root holds a CardView, two
 * ImageViews and two TextViews. inflate builds the tree and hands its root to bind. bind resolves
 * five ids in the order cv_header_health_visit_record_add_view, iv_circle,
 * iv_header_health_visit_record_add, tv_header_health_visit_record_date and tv_visit_event. It
 * creates the object only when all five exist; otherwise it throws a NullPointerException that
 * names the first one missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class HeaderHealthVisitRecordListBinding {
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvHeaderHealthVisitRecordAddView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivHeaderHealthVisitRecordAdd;

  @NonNull
  public final TextView tvHeaderHealthVisitRecordDate;

  @NonNull
  public final TextView tvVisitEvent;

  private HeaderHealthVisitRecordListBinding(FrameLayout rootView,
      CardView cvHeaderHealthVisitRecordAddView, ImageView ivCircle,
      ImageView ivHeaderHealthVisitRecordAdd, TextView tvHeaderHealthVisitRecordDate,
      TextView tvVisitEvent) {
    this.rootView = rootView;
    this.cvHeaderHealthVisitRecordAddView = cvHeaderHealthVisitRecordAddView;
    this.ivCircle = ivCircle;
    this.ivHeaderHealthVisitRecordAdd = ivHeaderHealthVisitRecordAdd;
    this.tvHeaderHealthVisitRecordDate = tvHeaderHealthVisitRecordDate;
    this.tvVisitEvent = tvVisitEvent;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHealthVisitRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is not attached and its XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHealthVisitRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does so, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.header_health_visit_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHealthVisitRecordListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of that view.
    int id;
    // Because id is assigned right before each search, the first missing view in this order is the
    // one reported. For example, if iv_circle and tv_visit_event are both absent, the break
    // happens at iv_circle and tv_visit_event is never looked up.
    missingId: {
      id = R.id.cv_header_health_visit_record_add_view;
      CardView cvHeaderHealthVisitRecordAddView = ViewBindings.findChildViewById(rootView, id);
      if (cvHeaderHealthVisitRecordAddView == null) {
        break missingId;
      }

      id = R.id.iv_circle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      // This ImageView and iv_circle share a type, so only their ids keep them apart; swapping the
      // ids in the layout would still bind without error.
      id = R.id.iv_header_health_visit_record_add;
      ImageView ivHeaderHealthVisitRecordAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderHealthVisitRecordAdd == null) {
        break missingId;
      }

      id = R.id.tv_header_health_visit_record_date;
      TextView tvHeaderHealthVisitRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderHealthVisitRecordDate == null) {
        break missingId;
      }

      // tv_visit_event is the last check, so it is reported only when the four earlier views were
      // all found.
      id = R.id.tv_visit_event;
      TextView tvVisitEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitEvent == null) {
        break missingId;
      }

      // All five references are known to be non-null here; the cast requires the layout's root
      // element to be a FrameLayout and throws ClassCastException otherwise.
      return new HeaderHealthVisitRecordListBinding((FrameLayout) rootView,
          cvHeaderHealthVisitRecordAddView, ivCircle, ivHeaderHealthVisitRecordAdd,
          tvHeaderHealthVisitRecordDate, tvVisitEvent);
    }
    // Turns the saved id into its resource name so the message identifies the missing view by its
    // layout name, for example one ending in id/tv_visit_event.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
