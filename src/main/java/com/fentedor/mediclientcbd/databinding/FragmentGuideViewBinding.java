/*
 * Binds the seven views of the fragment_guide_view layout into typed fields: a button, an image,
 * three LinearLayouts and two text views under a RelativeLayout root. inflate creates the tree and
 * passes its root to bind. bind fetches each child in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException whose message carries that ID's resource name. The
 * holder is built only after all seven lookups succeed.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGuideViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateButton btnExperience;

  @NonNull
  public final ImageView icGuide;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null.
   */
  private FragmentGuideViewBinding(@NonNull RelativeLayout rootView,
      @NonNull StateButton btnExperience, @NonNull ImageView icGuide, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llContent,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExperience = btnExperience;
    this.icGuide = icGuide;
    this.llBottom = llBottom;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_guide_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideViewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the remaining lookups. For example, a layout that lacks ll_content but holds
    // the earlier four views throws with R.id.ll_content, and tv_subTitle and tv_title are never
    // searched.
    missingId: {
      id = R.id.btn_experience;
      StateButton btnExperience = (StateButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExperience == null) {
        break missingId;
      }

      id = R.id.ic_guide;
      ImageView icGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icGuide == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentGuideViewBinding((RelativeLayout) rootView, btnExperience, icGuide,
          llBottom, llContainer, llContent, tvSubTitle, tvTitle);
    }
    // getResourceName converts the numeric ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
