/*
 * Binds the meeting chat bottom input layout, whose root is a LinearLayout, to a send button and a
 * text field. inflate inflates the layout without attaching it, optionally adds it to the parent,
 * and passes the root to bind. bind checks btn_send before edt_content and throws on the first one
 * absent.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

public final class WidgetMeetingChatBottomInoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSend;

  @NonNull
  public final EditText edtContent;

  private WidgetMeetingChatBottomInoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnSend, @NonNull EditText edtContent) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edtContent = edtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMeetingChatBottomInoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMeetingChatBottomInoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; only the addView below does, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_meeting_chat_bottom_inout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMeetingChatBottomInoutViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btn_send;
      StateButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edt_content;
      // This lookup runs only after btn_send was found, so a layout missing both views reports
      // btn_send.
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      return new WidgetMeetingChatBottomInoutViewBinding((LinearLayout) rootView, btnSend,
          edtContent);
    }
    // getResourceName turns the integer id into its full resource name for the message, and it
    // throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
