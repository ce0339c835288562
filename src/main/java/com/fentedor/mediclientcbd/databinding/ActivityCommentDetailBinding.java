/*
 * Binds activity_comment_detail, a ConstraintLayout screen that embeds three included layouts and
 * a top bar beside a refreshable comment list. bind checks nine ids in declaration order. For the
 * four included ones it finds the include's root view and turns it into the matching nested
 * binding (LayoutArticleBottomViewBinding, ItemArticleCommentBinding,
 * LayoutArticleCommentViewBinding, TopBarBinding), so callers reach the inner views through those
 * objects. The other five are stored as views. A missing id stops binding at that point, and the
 * nested bind calls for later ids never run.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.sum.slike.SuperLikeLayout;

import topbar.TopBarBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommentDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutArticleBottomViewBinding layoutArticleBottomView;

  /**
   * Typed as ItemArticleCommentBinding, so the layout_article_comment view must be the root of a
   * layout that class can bind.
   */
  @NonNull
  public final ItemArticleCommentBinding layoutArticleComment;

  @NonNull
  public final LayoutArticleCommentViewBinding layoutArticleCommentView;

  /**
   * Held as a plain View; bind checks only that an element with id line exists, not its class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final XRefreshLayout refreshView;

  @NonNull
  public final XRecyclerView rvComment;

  @NonNull
  public final SuperLikeLayout superLikeLayout;

  @NonNull
  public final TopBarBinding topBarView;

  @NonNull
  public final TextView tvTotalReply;

  private ActivityCommentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutArticleBottomViewBinding layoutArticleBottomView,
      @NonNull ItemArticleCommentBinding layoutArticleComment,
      @NonNull LayoutArticleCommentViewBinding layoutArticleCommentView, @NonNull View line,
      @NonNull XRefreshLayout refreshView, @NonNull XRecyclerView rvComment,
      @NonNull SuperLikeLayout superLikeLayout, @NonNull TopBarBinding topBarView,
      @NonNull TextView tvTotalReply) {
    this.rootView = rootView;
    this.layoutArticleBottomView = layoutArticleBottomView;
    this.layoutArticleComment = layoutArticleComment;
    this.layoutArticleCommentView = layoutArticleCommentView;
    this.line = line;
    this.refreshView = refreshView;
    this.rvComment = rvComment;
    this.superLikeLayout = superLikeLayout;
    this.topBarView = topBarView;
    this.tvTotalReply = tvTotalReply;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here must be a ConstraintLayout, since bind casts to that type. Detached
    // inflation keeps this root as the return value even when a parent is given.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_article_bottom_view;
      View layoutArticleBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleBottomView == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above has passed, so it is never handed
      // null. An exception thrown from it is not caught here, so its message would come from that
      // class rather than from the missingId path below.
      LayoutArticleBottomViewBinding binding_layoutArticleBottomView = LayoutArticleBottomViewBinding.bind(layoutArticleBottomView);

      id = R.id.layout_article_comment;
      View layoutArticleComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleComment == null) {
        break missingId;
      }
      ItemArticleCommentBinding binding_layoutArticleComment = ItemArticleCommentBinding.bind(layoutArticleComment);

      id = R.id.layout_article_comment_view;
      View layoutArticleCommentView = ViewBindings.findChildViewById(rootView, id);
      if (layoutArticleCommentView == null) {
        break missingId;
      }
      LayoutArticleCommentViewBinding binding_layoutArticleCommentView = LayoutArticleCommentViewBinding.bind(layoutArticleCommentView);

      // line has no specific widget type, so findChildViewById resolves to View here, and any kind
      // of element with this id passes the check.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      XRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      XRecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.super_like_layout;
      SuperLikeLayout superLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (superLikeLayout == null) {
        break missingId;
      }

      id = R.id.top_bar_view;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      TopBarBinding binding_topBarView = TopBarBinding.bind(topBarView);

      id = R.id.tv_total_reply;
      TextView tvTotalReply = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalReply == null) {
        break missingId;
      }

      // Nested bindings are passed in place of their views, so the fields for the includes and the
      // top bar expose binding objects, while line, refreshView, rvComment, superLikeLayout and
      // tvTotalReply stay views.
      return new ActivityCommentDetailBinding((ConstraintLayout) rootView,
          binding_layoutArticleBottomView, binding_layoutArticleComment,
          binding_layoutArticleCommentView, line, refreshView, rvComment, superLikeLayout,
          binding_topBarView, tvTotalReply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
