/*
 * Gives typed access to the views of the activity_picture_selector layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind, which resolves
 * each required child by id and only then constructs the binding. The title bar is not kept as a
 * plain view: bind wraps it in a CommonPictureTitleBarBinding, so the title bar's own children are
 * checked too and are reached through idTitleBar. Any missing id ends in a NullPointerException
 * naming it.
 */
package com.zallalio.picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zallalio.picture.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPictureSelectorBinding implements ViewBinding {
  /**
   * The RelativeLayout root handed to bind, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the title bar; its getRoot is the child found under id_titleBar.
   */
  @NonNull
  public final CommonPictureTitleBarBinding idTitleBar;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvPreview;

  private ActivityPictureSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonPictureTitleBarBinding idTitleBar, @NonNull LinearLayout llOk,
      @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvComplete, @NonNull TextView tvEmpty, @NonNull TextView tvImgNum,
      @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.idTitleBar = idTitleBar;
    this.llOk = llOk;
    this.mRecyclerView = mRecyclerView;
    this.rlBottom = rlBottom;
    this.tvComplete = tvComplete;
    this.tvEmpty = tvEmpty;
    this.tvImgNum = tvImgNum;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens in the
    // addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The title bar is resolved first, so a fault in it is reported before any of the later ids
      // are checked.
      id = R.id.id_titleBar;
      View idTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (idTitleBar == null) {
        break missingId;
      }
      // This nested bind throws on its own missing child, such as tv_right, naming that id, and
      // throws ClassCastException if the title bar root is not a LinearLayout; the label here
      // never sees those failures.
      CommonPictureTitleBarBinding binding_idTitleBar = CommonPictureTitleBarBinding.bind(idTitleBar);

      id = R.id.ll_ok;
      LinearLayout llOk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a RelativeLayout or this
      // cast throws.
      return new ActivityPictureSelectorBinding((RelativeLayout) rootView, binding_idTitleBar,
          llOk, mRecyclerView, rlBottom, tvComplete, tvEmpty, tvImgNum, tvPreview);
    }
    // id still holds the id of the failed lookup when control breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
