/*
 * Gives typed access to the three views of item_article_comment_relpy_layout: a circular image and
 * two text views under a ConstraintLayout root. inflate parses the layout and passes its root to
 * bind. bind resolves the three ids in order and constructs the holder only when all are found,
 * otherwise throwing with the first missing name.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemArticleCommentRelpyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHeadReply;

  @NonNull
  public final TextView tvContentReply;

  @NonNull
  public final TextView tvNameReply;

  private ItemArticleCommentRelpyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHeadReply, @NonNull TextView tvContentReply,
      @NonNull TextView tvNameReply) {
    this.rootView = rootView;
    this.ivHeadReply = ivHeadReply;
    this.tvContentReply = tvContentReply;
    this.tvNameReply = tvNameReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentRelpyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentRelpyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; passing false keeps the
    // returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_article_comment_relpy_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentRelpyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head_reply;
      CircleImageView ivHeadReply = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadReply == null) {
        break missingId;
      }

      // If iv_head_reply was found but this id is absent, the break leaves id at tv_content_reply
      // and tv_name_reply is never checked.
      id = R.id.tv_content_reply;
      TextView tvContentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvContentReply == null) {
        break missingId;
      }

      id = R.id.tv_name_reply;
      TextView tvNameReply = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReply == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root class
      // throws ClassCastException here.
      return new ItemArticleCommentRelpyLayoutBinding((ConstraintLayout) rootView, ivHeadReply,
          tvContentReply, tvNameReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
