/*
 * Gives typed access to the setting_activity layout, with a RelativeLayout root and seven required
 * children: a btnExit button, four RelativeLayout rows, a tvAbout text view and an included top
 * bar. The inflate overloads inflate the layout and delegate to bind, which looks up each id in a
 * fixed order. bind builds the binding only when every view is found; otherwise it throws an
 * exception naming the first missing id. The top bar is exposed as a TopBarBinding rather than as
 * a raw View.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;
import topbar.TopBarBinding;

public final class SettingActivityBinding {
  /**
   * Unlike the LinearLayout-rooted bindings in this package, the root here is a RelativeLayout,
   * and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btnExit;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlLogoutAccount;

  @NonNull
  public final RelativeLayout rlPrivacy;

  /**
   * A nested binding over the included top bar, so its children are reached through title.
   */
  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView tvAbout;

  private SettingActivityBinding(@NonNull RelativeLayout rootView, @NonNull StateButton btnExit,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlLogoutAccount, @NonNull RelativeLayout rlPrivacy,
      @NonNull TopBarBinding title, @NonNull TextView tvAbout) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.rlAbout = rlAbout;
    this.rlFeedback = rlFeedback;
    this.rlLogoutAccount = rlLogoutAccount;
    this.rlPrivacy = rlPrivacy;
    this.title = title;
    this.tvAbout = tvAbout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so that the returned View is this layout's root; the root is
    // added to the parent below when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_exit, then the four rows, then title and tv_about; the first id that cannot be
   * found is the one reported in the exception.
   */
  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_exit;
      StateButton btnExit = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_logout_account;
      RelativeLayout rlLogoutAccount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLogoutAccount == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; if that throws, the exception propagates
      // before tv_about is looked up.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.tv_about;
      TextView tvAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so binding a root of another type throws
      // ClassCastException after all the lookups have succeeded.
      return new SettingActivityBinding((RelativeLayout) rootView, btnExit, rlAbout, rlFeedback,
          rlLogoutAccount, rlPrivacy, binding_title, tvAbout);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
