/*
 * Binds the app_fragment_my_info layout to fourteen typed child views: two ConstraintLayouts,
 * three ImageViews, an AtomicAvatar, two LinearLayouts and six TextViews. inflate creates the tree
 * from the layout resource and delegates to bind. bind finds each child by ID in turn and passes
 * all of them, plus the root cast to ConstraintLayout, to the private constructor. Because the
 * constructor is private and only bind calls it, an instance exists only once all fourteen lookups
 * have succeeded, which is why every public field can be marked NonNull. Code using this binding
 * reads the fields directly and hands getRoot to its host.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import io.trtc.tuikit.atomicxlocal.widget.basicwidget.avatar.AtomicAvatar;

import androidx.viewbinding.ViewBindings;

public final class AppFragmentMyInfoBinding {
  /**
   * The layout root, which is not the same view as clMain; clMain is found among the root's
   * descendants by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgBackWithLine;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final AtomicAvatar ivAvatar;

  @NonNull
  public final ImageView ivLog;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvShowName;

  @NonNull
  public final TextView tvUserid;

  /**
   * Takes the root followed by the fourteen children in field-declaration order, and bind must
   * pass them in that same order. Since several neighbours share a type, six of them TextViews,
   * swapping two arguments would still compile but would attach the wrong view to a field.
   */
  private AppFragmentMyInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView imgBackWithLine,
      @NonNull ImageView imgSettings, @NonNull AtomicAvatar ivAvatar, @NonNull ImageView ivLog,
      @NonNull LinearLayout llLog, @NonNull LinearLayout llSettings, @NonNull TextView mainTitle,
      @NonNull ConstraintLayout rlTitle, @NonNull TextView tvLog, @NonNull TextView tvLogout,
      @NonNull TextView tvSettings, @NonNull TextView tvShowName, @NonNull TextView tvUserid) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgBackWithLine = imgBackWithLine;
    this.imgSettings = imgSettings;
    this.ivAvatar = ivAvatar;
    this.ivLog = ivLog;
    this.llLog = llLog;
    this.llSettings = llSettings;
    this.mainTitle = mainTitle;
    this.rlTitle = rlTitle;
    this.tvLog = tvLog;
    this.tvLogout = tvLogout;
    this.tvSettings = tvSettings;
    this.tvShowName = tvShowName;
    this.tvUserid = tvUserid;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only place the class names the layout resource, so bind on its own checks
    // nothing about where a tree came from beyond the fourteen IDs and the root type.
    View root = inflater.inflate(R.layout.app_fragment_my_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentMyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups are chained here. A failure at tv_logout, the eleventh, leaves the ten
    // views already found unused, and the exception reports tv_logout.
    missingId: {
      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.img_back_with_line;
      ImageView imgBackWithLine = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWithLine == null) {
        break missingId;
      }

      id = R.id.img_settings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AtomicAvatar ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_log;
      ImageView ivLog = ViewBindings.findChildViewById(rootView, id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.ll_log;
      LinearLayout llLog = ViewBindings.findChildViewById(rootView, id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tv_show_name;
      TextView tvShowName = ViewBindings.findChildViewById(rootView, id);
      if (tvShowName == null) {
        break missingId;
      }

      id = R.id.tv_userid;
      TextView tvUserid = ViewBindings.findChildViewById(rootView, id);
      if (tvUserid == null) {
        break missingId;
      }

      // The root cast comes only after all lookups, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-ID exception.
      return new AppFragmentMyInfoBinding((ConstraintLayout) rootView, clMain, imgBackWithLine,
          imgSettings, ivAvatar, ivLog, llLog, llSettings, mainTitle, rlTitle, tvLog, tvLogout,
          tvSettings, tvShowName, tvUserid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
