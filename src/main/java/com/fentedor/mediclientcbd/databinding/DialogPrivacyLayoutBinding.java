/*
 * Binds the dialog_privacy_layout tree, rooted at a RelativeLayout, to typed fields for its two
 * buttons, divider image, background layout, title and message. bind checks the six ids in a fixed
 * order and stops at the first one that is absent. inflate creates the tree first and then calls
 * bind, so both ways of getting an instance end with the same checks.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class DialogPrivacyLayoutBinding {
  private final RelativeLayout rootView;

  public final Button btnNeg;

  public final Button btnPos;

  public final ImageView imgLine;

  public final LinearLayout lLayoutBg;

  public final TextView tvTitle;

  public final TextView txtMsg;

  private DialogPrivacyLayoutBinding(RelativeLayout rootView, Button btnNeg,
      Button btnPos, ImageView imgLine, LinearLayout lLayoutBg,
      TextView tvTitle, TextView txtMsg) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.tvTitle = tvTitle;
    this.txtMsg = txtMsg;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogPrivacyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPrivacyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPrivacyLayoutBinding bind(View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order matters only for error reporting. If both btn_neg and img_line are missing, the
    // block breaks at btn_neg, the message names only that id, and the later ids are never
    // checked.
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

      id = R.id.lLayout_bg;
      LinearLayout lLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (lLayoutBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. A tree whose root is another
      // type throws ClassCastException here, but only after all six children have been found.
      return new DialogPrivacyLayoutBinding((RelativeLayout) rootView, btnNeg, btnPos, imgLine,
          lLayoutBg, tvTitle, txtMsg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as an id/txt_msg
    // entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
