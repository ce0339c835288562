/*
 * Typed view holder for the add booking form. It holds the title and introduction editors, a
 * rounded cover image with its upload area, time and type selector rows with their labels, and an
 * included top bar. Bind resolves fourteen children in a fixed order. The top bar is first found
 * as a raw View and then wrapped in its own binding, so this class holds a nested binding rather
 * than the view. Any absent child stops the lookups and raises an exception naming it; otherwise
 * every field is set.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.live.R;
import com.zallalio.live.ui.widget.RoundImageView;

import topbar.TopBarBinding;

public final class ActivityAddBookingListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, not a ConstraintLayout, and bind's cast must match the layout
   * file's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtIntroduction;

  @NonNull
  public final EditText etLiveTitle;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final LinearLayout llLiveTime;

  @NonNull
  public final LinearLayout llLiveType;

  @NonNull
  public final RelativeLayout rlUpdateImage;

  /**
   * Holds the included layout's binding rather than a View; the included views are reached through
   * it, not through a field here.
   */
  @NonNull
  public final TopBarBinding topBarView;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvLiveTypeName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdateImage;

  /**
   * Private; only bind builds instances, after resolving all fourteen views.
   */
  private ActivityAddBookingListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtIntroduction, @NonNull EditText etLiveTitle,
      @NonNull RoundImageView ivCover, @NonNull LinearLayout llLiveTime,
      @NonNull LinearLayout llLiveType, @NonNull RelativeLayout rlUpdateImage,
      @NonNull TopBarBinding topBarView, @NonNull TextView tvIntroduction,
      @NonNull TextView tvLiveTime, @NonNull TextView tvLiveTypeName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TextView tvUpdateImage) {
    this.rootView = rootView;
    this.edtIntroduction = edtIntroduction;
    this.etLiveTitle = etLiveTitle;
    this.ivCover = ivCover;
    this.llLiveTime = llLiveTime;
    this.llLiveType = llLiveType;
    this.rlUpdateImage = rlUpdateImage;
    this.topBarView = topBarView;
    this.tvIntroduction = tvIntroduction;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTypeName = tvLiveTypeName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvUpdateImage = tvUpdateImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBookingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBookingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false whatever the flag says, so the returned view is the
    // layout's own root, not the parent. addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_add_booking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBookingListBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each failed lookup breaks out here with id set to the failing resource. A layout missing
    // both iv_cover and tv_title reports iv_cover, since it is checked earlier.
    missingId: {
      id = R.id.edt_introduction;
      EditText edtIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (edtIntroduction == null) {
        break missingId;
      }

      id = R.id.et_live_title;
      EditText etLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (etLiveTitle == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_live_time;
      LinearLayout llLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTime == null) {
        break missingId;
      }

      id = R.id.ll_live_type;
      LinearLayout llLiveType = ViewBindings.findChildViewById(rootView, id);
      if (llLiveType == null) {
        break missingId;
      }

      id = R.id.rl_update_image;
      RelativeLayout rlUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateImage == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // Looked up as a plain View; only its presence is checked before the nested binding takes
      // over.
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it raises for the top
      // bar's own children surfaces before tv_introduction and later ids are checked.
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_live_type_name;
      TextView tvLiveTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTypeName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_update_image;
      TextView tvUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateImage == null) {
        break missingId;
      }

      // binding_topBarView is stored instead of the raw view, and the cast requires the inflated
      // root to be a LinearLayout.
      return new ActivityAddBookingListBinding((LinearLayout) rootView, edtIntroduction,
          etLiveTitle, ivCover, llLiveTime, llLiveType, rlUpdateImage, binding_topBarView,
          tvIntroduction, tvLiveTime, tvLiveTypeName, tvTime, tvTitle, tvType, tvUpdateImage);
    }
    // id names the view that broke out of the block, and getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a catch written only for other exception types will not
    // intercept a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
