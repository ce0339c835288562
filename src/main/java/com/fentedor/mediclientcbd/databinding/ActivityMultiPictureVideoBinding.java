/*
 * Binds the ConstraintLayout root of layout activity_multi_picture_video to ten typed fields: two
 * layouts, five TextViews, an XRecyclerView, an XRefreshLayout, and a nested TopBarBinding built
 * over the view with id title. Either inflate overload creates the tree and delegates to bind.
 * bind resolves each child by id in a fixed order and throws on the first one that is missing. The
 * instance never changes after construction, and getRoot hands back the view a caller attaches.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

public final class ActivityMultiPictureVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Not a view but a second binding, created in bind from the view that carries R.id.title.
   */
  @NonNull
  public final TopBarBinding title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvImgNum;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTopHeader;

  @NonNull
  public final XRecyclerView xRecyclerView;

  @NonNull
  public final XRefreshLayout xRefreshLayout;

  private ActivityMultiPictureVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOk, @NonNull RelativeLayout rlBottom, @NonNull TopBarBinding title,
      @NonNull TextView tvComplete, @NonNull TextView tvEmpty, @NonNull TextView tvImgNum,
      @NonNull TextView tvPreview, @NonNull TextView tvTopHeader,
      @NonNull XRecyclerView xRecyclerView, @NonNull XRefreshLayout xRefreshLayout) {
    this.rootView = rootView;
    this.llOk = llOk;
    this.rlBottom = rlBottom;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvEmpty = tvEmpty;
    this.tvImgNum = tvImgNum;
    this.tvPreview = tvPreview;
    this.tvTopHeader = tvTopHeader;
    this.xRecyclerView = xRecyclerView;
    this.xRefreshLayout = xRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiPictureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiPictureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the root take its layout params from
    // the parent without being added to it yet.
    View root = inflater.inflate(R.layout.activity_multi_picture_video, parent, false);
    if (attachToParent) {
      // Called on parent only when attachToParent is true; that combination needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiPictureVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Views are checked in the order ll_ok, rl_bottom, title, tv_complete, tv_empty, tv_img_num,
    // tv_preview, tv_top_header, xRecyclerView, xRefreshLayout. If tv_empty and xRefreshLayout are
    // both absent, id still holds tv_empty when the block is left, so only that one is named.
    missingId: {
      id = R.id.ll_ok;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.title;
      // Kept as a plain View because it is only handed to TopBarBinding.bind below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it is created even when a
      // later view turns out to be missing.
      TopBarBinding binding_title = TopBarBinding.bind(title);

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_top_header;
      TextView tvTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeader == null) {
        break missingId;
      }

      id = R.id.xRecyclerView;
      XRecyclerView xRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xRecyclerView == null) {
        break missingId;
      }

      id = R.id.xRefreshLayout;
      XRefreshLayout xRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (xRefreshLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityMultiPictureVideoBinding((ConstraintLayout) rootView, llOk, rlBottom,
          binding_title, tvComplete, tvEmpty, tvImgNum, tvPreview, tvTopHeader, xRecyclerView,
          xRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
