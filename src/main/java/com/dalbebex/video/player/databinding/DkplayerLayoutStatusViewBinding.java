/*
 * Holds the views of the status layout: a FrameLayout root with a message text and a status button
 * text. Each inflate overload builds the views from the layout resource and passes the root to
 * bind. bind finds both children by id and returns an immutable holder, or throws naming the first
 * one it could not find.
 */
package com.dalbebex.video.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalbebex.video.player.R;

public final class DkplayerLayoutStatusViewBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final TextView message;

  public final TextView statusBtn;

  private DkplayerLayoutStatusViewBinding(FrameLayout rootView, TextView message,
      TextView statusBtn) {
    this.rootView = rootView;
    this.message = message;
    this.statusBtn = statusBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done by addView below, so attachToParent true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dkplayer_layout_status_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutStatusViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // message is looked up before status_btn, so if both are missing only message is named in
      // the exception.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the root to be a FrameLayout.
      return new DkplayerLayoutStatusViewBinding((FrameLayout) rootView, message, statusBtn);
    }
    // id is R.id.message or R.id.status_btn, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
