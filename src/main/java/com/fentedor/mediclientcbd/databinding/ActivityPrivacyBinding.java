/*
 * Binds the activity_privacy layout, whose root is a RelativeLayout holding two RelativeLayout
 * rows and a top bar. inflate creates the tree from R.layout.activity_privacy and passes it to
 * bind. bind resolves rl_agreement, rl_privacy and title in that order and wraps title in a
 * TopBarBinding. The private constructor is reached only from bind after every lookup succeeded,
 * so no field of a returned binding is null.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityPrivacyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlAgreement;

  public final RelativeLayout rlPrivacy;

  public final TopBarBinding title;

  private ActivityPrivacyBinding(RelativeLayout rootView,
      RelativeLayout rlAgreement, RelativeLayout rlPrivacy,
      TopBarBinding title) {
    this.rootView = rootView;
    this.rlAgreement = rlAgreement;
    this.rlPrivacy = rlPrivacy;
    this.title = title;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPrivacyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrivacyBinding bind(View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.rl_agreement;
      // If a view with this ID exists but is not a RelativeLayout, the implicit cast on this
      // assignment throws ClassCastException rather than reaching the missing-view error.
      RelativeLayout rlAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TopBarBinding binding_title = TopBarBinding.bind(title);

      return new ActivityPrivacyBinding((RelativeLayout) rootView, rlAgreement, rlPrivacy,
          binding_title);
    }
    // getResourceName turns the int ID into a name such as <package>:id/rl_privacy for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
