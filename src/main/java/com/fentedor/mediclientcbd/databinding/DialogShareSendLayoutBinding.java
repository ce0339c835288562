/*
 * Binds the dialog_share_send_layout tree to typed fields for two buttons, a divider, a content
 * image, a circular portrait, name and content texts, and the background layout. bind looks up
 * seven children by id in a fixed order and takes the background from the root itself, so
 * lLayoutBg and getRoot() return the same LinearLayout. inflate only creates the tree and passes
 * it to bind, and either way the call throws on the first missing child.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogShareSendLayoutBinding {
  private final LinearLayout rootView;

  public final Button btnNeg;

  public final Button btnPos;

  public final ImageView imgLine;

  public final ImageView ivImage;

  /**
   * Typed as the common widget's CircleImageView, so the view under iv_portrait must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  public final CircleImageView ivPortrait;

  public final LinearLayout lLayoutBg;

  public final TextView tvContent;

  public final TextView tvName;

  private DialogShareSendLayoutBinding(LinearLayout rootView, Button btnNeg,
      Button btnPos, ImageView imgLine, ImageView ivImage,
      CircleImageView ivPortrait, LinearLayout lLayoutBg,
      TextView tvContent, TextView tvName) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.ivImage = ivImage;
    this.ivPortrait = ivPortrait;
    this.lLayoutBg = lLayoutBg;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogShareSendLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogShareSendLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_send_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShareSendLayoutBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      CircleImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      // The root view itself is the lLayout_bg layout.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      // The background assignment above has no id check, so id jumps from R.id.iv_portrait to
      // R.id.tv_content. If the portrait is found but tv_content is missing, the message names
      // tv_content.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All nine fields are set only after the seven lookups succeed, so a partial binding is
      // never built.
      return new DialogShareSendLayoutBinding((LinearLayout) rootView, btnNeg, btnPos, imgLine,
          ivImage, ivPortrait, lLayoutBg, tvContent, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
