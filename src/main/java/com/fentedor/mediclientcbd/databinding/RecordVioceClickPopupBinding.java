/*
 * Inflates the record_vioce_click_popup layout and binds its RelativeLayout root to an ImageView,
 * a ShapeTextView and a TextView. inflate feeds bind, which looks up iv_record_voice_close,
 * stv_record_voice_down and tv_duration in that order and throws on the first that is absent.
 * Fields are final and set once in the private constructor, so each binding reflects one inflated
 * view tree.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class RecordVioceClickPopupBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecordVoiceClose;

  @NonNull
  public final ShapeTextView stvRecordVoiceDown;

  @NonNull
  public final TextView tvDuration;

  private RecordVioceClickPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecordVoiceClose, @NonNull ShapeTextView stvRecordVoiceDown,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivRecordVoiceClose = ivRecordVoiceClose;
    this.stvRecordVoiceDown = stvRecordVoiceDown;
    this.tvDuration = tvDuration;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordVioceClickPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordVioceClickPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the popup's own RelativeLayout rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.record_vioce_click_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordVioceClickPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_record_voice_close;
      ImageView ivRecordVoiceClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVoiceClose == null) {
        break missingId;
      }

      id = R.id.stv_record_voice_down;
      // The lookup result is cast to ShapeTextView, so a view of another type at this id throws
      // ClassCastException before the null check is reached.
      ShapeTextView stvRecordVoiceDown = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (stvRecordVoiceDown == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new RecordVioceClickPopupBinding((RelativeLayout) rootView, ivRecordVoiceClose,
          stvRecordVoiceDown, tvDuration);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
