/*
 * Binds the new-meeting risk dialog to typed final fields. Its LinearLayout root holds an ignore
 * CheckBox and TextViews for the icon, the confirm action and the content. inflate creates the
 * tree from R.layout.dialog_new_meeting_risk and passes it to bind, which checks the four ids in
 * turn and throws on the first one absent.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;

public final class DialogNewMeetingRiskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbRiskIgnore;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvRiskConfirm;

  @NonNull
  public final TextView tvRiskContent;

  private DialogNewMeetingRiskBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbRiskIgnore, @NonNull TextView tvIcon, @NonNull TextView tvRiskConfirm,
      @NonNull TextView tvRiskContent) {
    this.rootView = rootView;
    this.cbRiskIgnore = cbRiskIgnore;
    this.tvIcon = tvIcon;
    this.tvRiskConfirm = tvRiskConfirm;
    this.tvRiskContent = tvRiskContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewMeetingRiskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewMeetingRiskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater defers attaching to the addView call just below.
    View root = inflater.inflate(R.layout.dialog_new_meeting_risk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewMeetingRiskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. If both tv_icon and tv_risk_content are missing,
    // the break happens at tv_icon and the content lookup never runs.
    missingId: {
      id = R.id.cb_risk_ignore;
      // The local's declared type sets the expected view class. A view with this id that is not a
      // CheckBox fails with ClassCastException here, not with the missing-view error.
      CheckBox cbRiskIgnore = ViewBindings.findChildViewById(rootView, id);
      if (cbRiskIgnore == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_risk_confirm;
      TextView tvRiskConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskConfirm == null) {
        break missingId;
      }

      id = R.id.tv_risk_content;
      TextView tvRiskContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskContent == null) {
        break missingId;
      }

      return new DialogNewMeetingRiskBinding((LinearLayout) rootView, cbRiskIgnore, tvIcon,
          tvRiskConfirm, tvRiskContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
