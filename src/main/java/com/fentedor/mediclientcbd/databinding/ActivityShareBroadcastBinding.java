/*
 * Holds typed references to the five child views of the activity_share_broadcast layout, plus its
 * LinearLayout root. Both inflate methods inflate that layout and hand the result to bind. bind
 * looks up edt_content, ic_image, iv_share_image, ll_edit_content and tv_content in that order. It
 * builds the binding only if all five are found; otherwise it throws, naming the first missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

/**
 * Fields are final and set once by the private constructor, so callers obtain instances only
 * through inflate or bind.
 */
public final class ActivityShareBroadcastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView icImage;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final LinearLayout llEditContent;

  @NonNull
  public final TextView tvContent;

  private ActivityShareBroadcastBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent, @NonNull ImageView icImage, @NonNull ImageView ivShareImage,
      @NonNull LinearLayout llEditContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.icImage = icImage;
    this.ivShareImage = ivShareImage;
    this.llEditContent = llEditContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout parameters here. Attaching is done
    // separately so that bind receives the inflated root, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_share_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBroadcastBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Example: if edt_content is present but ic_image is missing, the block is left with id
      // holding R.id.ic_image, and the exception names that id.
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.ic_image;
      ImageView icImage = ViewBindings.findChildViewById(rootView, id);
      if (icImage == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      ImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.ll_edit_content;
      LinearLayout llEditContent = ViewBindings.findChildViewById(rootView, id);
      if (llEditContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a LinearLayout; any other type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityShareBroadcastBinding((LinearLayout) rootView, edtContent, icImage,
          ivShareImage, llEditContent, tvContent);
    }
    // Reached only by a break, so id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
