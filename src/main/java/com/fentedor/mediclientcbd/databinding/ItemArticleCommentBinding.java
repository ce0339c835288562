/*
 * Gives typed access to the views of the item_article_comment layout: a circular avatar image, a
 * like icon, two LinearLayout containers and six text views. inflate parses the layout, optionally
 * adds it to a parent, and hands the root to bind. bind looks up all ten children by id in a fixed
 * order and builds the holder only when every one is present; otherwise it throws with the
 * resource name of the first absent id. The fields are final and set once in the private
 * constructor, so a holder never points at views from two different trees.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemArticleCommentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a layout whose top element is
   * another class fails with ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout layoutReply;

  @NonNull
  public final LinearLayout llItemLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDian;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  private ItemArticleCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivLike,
      @NonNull LinearLayout layoutReply, @NonNull LinearLayout llItemLike,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvDian,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.layoutReply = layoutReply;
    this.llItemLike = llItemLike;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDian = tvDian;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvReply = tvReply;
  }

  /**
   * Returns the ConstraintLayout given to bind; the narrower return type spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so its layout_
    // attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root even when
    // a parent is passed; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.item_article_comment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Reached only after iv_head was found; if iv_like is then missing, id keeps R.id.iv_like
      // and the remaining eight lookups are skipped.
      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.layout_reply;
      LinearLayout layoutReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutReply == null) {
        break missingId;
      }

      id = R.id.ll_item_like;
      LinearLayout llItemLike = ViewBindings.findChildViewById(rootView, id);
      if (llItemLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dian;
      TextView tvDian = ViewBindings.findChildViewById(rootView, id);
      if (tvDian == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      return new ItemArticleCommentBinding((ConstraintLayout) rootView, ivHead, ivLike, layoutReply,
          llItemLike, tvContent, tvDate, tvDian, tvLikeCount, tvName, tvReply);
    }
    // getResourceName turns the int back into a package:type/entry string, so in that case the
    // message ends with id/iv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
