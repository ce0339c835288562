/*
 * Binds a chat group row laid out in a ConstraintLayout: inflate builds the view tree and bind
 * looks up five children in a fixed order (portrait, status icon, label, label title, name), then
 * stores them in final fields through the private constructor. Two children are cast to
 * HighlightTextView and one to CircleImageView, so the layout must declare those classes for the
 * casts to succeed.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.HighlightTextView;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSelectChatGroupListLayoutBinding {
  private final ConstraintLayout rootView;

  public final CircleImageView ivPortrait;

  public final ImageView ivStatus;

  public final HighlightTextView tvLabel;

  public final TextView tvLabelTitle;

  public final HighlightTextView tvName;

  private ItemSelectChatGroupListLayoutBinding(ConstraintLayout rootView,
      CircleImageView ivPortrait, ImageView ivStatus,
      HighlightTextView tvLabel, TextView tvLabelTitle,
      HighlightTextView tvName) {
    this.rootView = rootView;
    this.ivPortrait = ivPortrait;
    this.ivStatus = ivStatus;
    this.tvLabel = tvLabel;
    this.tvLabelTitle = tvLabelTitle;
    this.tvName = tvName;
  }

  public View getRoot() {
    return getRootLayout();
  }

  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  public static ItemSelectChatGroupListLayoutBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, so its layout
    // attributes from the XML are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  public static ItemSelectChatGroupListLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_chat_group_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectChatGroupListLayoutBinding bind(View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The checks stop at the first missing child: if iv_portrait and iv_status exist but tv_label
    // does not, id is left as R.id.tv_label and the last two are never looked up, so only tv_label
    // appears in the exception.
    missingId: {
      id = R.id.iv_portrait;
      CircleImageView ivPortrait = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_label;
      HighlightTextView tvLabel = (HighlightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      HighlightTextView tvName = (HighlightTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectChatGroupListLayoutBinding((ConstraintLayout) rootView, ivPortrait,
          ivStatus, tvLabel, tvLabelTitle, tvName);
    }
    // Turns the numeric ID into its resource name so the message names the view;
    // NullPointerException is unchecked, so callers of bind and inflate need no try block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
