/*
 * Binds the booking-detail layout, rooted in a ConstraintLayout, to typed references for its title
 * and introduction inputs, cover image, info rows, a start button, a countdown label and a nested
 * top bar. inflate creates the tree without attaching, optionally adds it to the parent, and hands
 * it to bind. bind looks up seventeen children in a fixed order. Either every lookup succeeds and
 * one binding with fixed fields is returned, or a NullPointerException names the first missing id.
 */
package com.zallalio.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.res.widget.ShapeTextView;
import com.zallalio.live.R;
import com.zallalio.live.ui.widget.RoundImageView;

import topbar.TopBarBinding;

/**
 * Holds only view references. Because only bind calls the private constructor, a caller never sees
 * a binding with an absent view.
 */
public final class ActivityBookingListDetailBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to ConstraintLayout only at the end, so
   * a wrong root type is reported after all children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtIntroduction;

  @NonNull
  public final EditText etLiveTitle;

  @NonNull
  public final RoundImageView ivCover;

  /**
   * Spelled like the layout id ll_live_intorduction. Renaming the field alone does not change
   * which view bind finds, since the lookup goes by the id.
   */
  @NonNull
  public final LinearLayout llLiveIntorduction;

  @NonNull
  public final LinearLayout llLiveTime;

  @NonNull
  public final LinearLayout llLiveTitle;

  @NonNull
  public final LinearLayout llLiveType;

  @NonNull
  public final ShapeTextView stvStartLive;

  @NonNull
  public final TopBarBinding topBarView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvLiveImg;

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

  /**
   * Plain assignments in parameter order. The argument list in bind must match this order exactly:
   * several parameters share a type, so a swap would compile but wire the wrong view.
   */
  private ActivityBookingListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtIntroduction, @NonNull EditText etLiveTitle,
      @NonNull RoundImageView ivCover, @NonNull LinearLayout llLiveIntorduction,
      @NonNull LinearLayout llLiveTime, @NonNull LinearLayout llLiveTitle,
      @NonNull LinearLayout llLiveType, @NonNull ShapeTextView stvStartLive,
      @NonNull TopBarBinding topBarView, @NonNull TextView tvCountDown,
      @NonNull TextView tvIntroduction, @NonNull TextView tvLiveImg, @NonNull TextView tvLiveTime,
      @NonNull TextView tvLiveTypeName, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edtIntroduction = edtIntroduction;
    this.etLiveTitle = etLiveTitle;
    this.ivCover = ivCover;
    this.llLiveIntorduction = llLiveIntorduction;
    this.llLiveTime = llLiveTime;
    this.llLiveTitle = llLiveTitle;
    this.llLiveType = llLiveType;
    this.stvStartLive = stvStartLive;
    this.topBarView = topBarView;
    this.tvCountDown = tvCountDown;
    this.tvIntroduction = tvIntroduction;
    this.tvLiveImg = tvLiveImg;
    this.tvLiveTime = tvLiveTime;
    this.tvLiveTypeName = tvLiveTypeName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the layout's own root instead of the
    // parent. Attaching is done separately, so bind always receives the root it expects.
    View root = inflater.inflate(R.layout.activity_booking_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after attaching means a failed lookup throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBookingListDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view; returns once all are found.
    int id;
    // For example, with tv_count_down missing, the checks through top_bar_view pass, the break
    // leaves id at tv_count_down, and the seven later views are never searched.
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

      id = R.id.ll_live_intorduction;
      LinearLayout llLiveIntorduction = ViewBindings.findChildViewById(rootView, id);
      if (llLiveIntorduction == null) {
        break missingId;
      }

      id = R.id.ll_live_time;
      LinearLayout llLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTime == null) {
        break missingId;
      }

      id = R.id.ll_live_title;
      LinearLayout llLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTitle == null) {
        break missingId;
      }

      id = R.id.ll_live_type;
      LinearLayout llLiveType = ViewBindings.findChildViewById(rootView, id);
      if (llLiveType == null) {
        break missingId;
      }

      id = R.id.stv_start_live;
      ShapeTextView stvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (stvStartLive == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      // top_bar_view is fetched as a plain View and checked for null before TopBarBinding.bind
      // wraps it, so the nested binding is built from a view known to exist.
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_live_img;
      TextView tvLiveImg = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveImg == null) {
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

      // Reached only when none of the seventeen lookups returned null.
      return new ActivityBookingListDetailBinding((ConstraintLayout) rootView, edtIntroduction,
          etLiveTitle, ivCover, llLiveIntorduction, llLiveTime, llLiveTitle, llLiveType,
          stvStartLive, binding_topBarView, tvCountDown, tvIntroduction, tvLiveImg, tvLiveTime,
          tvLiveTypeName, tvTime, tvTitle, tvType);
    }
    // The resource name ends in id/ followed by the entry, such as id/tv_count_down in the example
    // above, and becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
