/*
 * Holds typed references to the children of the home_release_dialog layout, a LinearLayout root
 * with one plain View and six TextViews. Either inflate overload creates the tree and hands it to
 * bind, which resolves each child by id and builds an instance only when all of them are present.
 * bind can also be called directly on a tree inflated elsewhere, and getRoot returns that same
 * root.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class HomeReleaseDialogBinding {
  private final LinearLayout rootView;

  public final View line;

  public final TextView tvCancel;

  public final TextView tvReleaseArticle;

  public final TextView tvReleaseLive;

  public final TextView tvReleasePpt;

  public final TextView tvReleaseVideo;

  public final TextView tvTitle;

  private HomeReleaseDialogBinding(LinearLayout rootView, View line, TextView tvCancel,
      TextView tvReleaseArticle, TextView tvReleaseLive, TextView tvReleasePpt,
      TextView tvReleaseVideo, TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvReleaseArticle = tvReleaseArticle;
    this.tvReleaseLive = tvReleaseLive;
    this.tvReleasePpt = tvReleasePpt;
    this.tvReleaseVideo = tvReleaseVideo;
    this.tvTitle = tvTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HomeReleaseDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params from the root's own layout_
    // attributes, so the caller must supply them if they matter.
    return inflate(inflater, null, false);
  }

  public static HomeReleaseDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind needs; attaching is left to addView below, so attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.home_release_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeReleaseDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_release_article;
      TextView tvReleaseArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseArticle == null) {
        break missingId;
      }

      id = R.id.tv_release_live;
      TextView tvReleaseLive = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseLive == null) {
        break missingId;
      }

      id = R.id.tv_release_ppt;
      TextView tvReleasePpt = ViewBindings.findChildViewById(rootView, id);
      if (tvReleasePpt == null) {
        break missingId;
      }

      id = R.id.tv_release_video;
      TextView tvReleaseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every public field is non-null; the root
      // cast runs last and throws ClassCastException if the root is not a LinearLayout.
      return new HomeReleaseDialogBinding((LinearLayout) rootView, line, tvCancel, tvReleaseArticle,
          tvReleaseLive, tvReleasePpt, tvReleaseVideo, tvTitle);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order: with line present and tv_cancel absent it names tv_cancel, even if later views are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
