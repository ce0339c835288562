/*
 * Inflates the record_vioce_touch_popup layout and binds its LinearLayout root to two ImageViews,
 * iv_record_voice_close and iv_record_voice_touch. Both inflate overloads finish in bind, which
 * can also wrap a root inflated by other code as long as both ids sit below it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class RecordVioceTouchPopupBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecordVoiceClose;

  @NonNull
  public final ImageView ivRecordVoiceTouch;

  private RecordVioceTouchPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecordVoiceClose, @NonNull ImageView ivRecordVoiceTouch) {
    this.rootView = rootView;
    this.ivRecordVoiceClose = ivRecordVoiceClose;
    this.ivRecordVoiceTouch = ivRecordVoiceTouch;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordVioceTouchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no parent: nothing is attached and no parent params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordVioceTouchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_vioce_touch_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordVioceTouchPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The click popup binding uses the same id name, but each binding searches only below its
      // own root, so the two lookups do not clash.
      id = R.id.iv_record_voice_close;
      ImageView ivRecordVoiceClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVoiceClose == null) {
        break missingId;
      }

      id = R.id.iv_record_voice_touch;
      ImageView ivRecordVoiceTouch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVoiceTouch == null) {
        break missingId;
      }

      return new RecordVioceTouchPopupBinding((LinearLayout) rootView, ivRecordVoiceClose,
          ivRecordVoiceTouch);
    }
    // For example, a layout without iv_record_voice_touch reaches here with id set to that id, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
