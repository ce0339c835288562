/*
 * Holds the views of the activity_article_web_view layout. Its ConstraintLayout root contains a
 * web view, a refresh layout, a comment list, a scroll view, a full-screen frame and four included
 * sub-layouts. inflate loads the layout and passes the root to bind. bind looks up each child by
 * id, and hands each included sub-layout's view to that layout's own binding class, so the result
 * nests LayoutArticleBottomViewBinding, LayoutArticleCommentViewBinding, LayoutArticleLikeBinding
 * and TopBarBinding objects. All fields are final and fixed at construction, and getRoot returns
 * the root given to bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.zallalio.common.widget.NestRecyclerView;
import com.zallalio.common.widget.NoScrollWebView;
import com.zallalio.common.widget.XRefreshLayout;
import com.fentedor.mediclientcbd.R;
import com.sum.slike.SuperLikeLayout;

import topbar.TopBarBinding;

import androidx.viewbinding.ViewBindings;

public final class ActivityArticleWebViewBinding {
    /**
     * This field and the comment view, like view and top bar fields are typed as bindings, not
     * views: they wrap included layouts, so their inner views are reached through these objects
     * rather than directly.
     */
    public final LayoutArticleBottomViewBinding layoutArticleBottomView;
    public final LayoutArticleCommentViewBinding layoutArticleCommentView;
    public final LayoutArticleLikeBinding layoutArticleLike;
    public final XRefreshLayout refreshView;
    public final NestRecyclerView rvComment;
    public final SuperLikeLayout superLikeLayout;
    public final NestedScrollView svContent;
    public final TopBarBinding topBarView;
    public final FrameLayout videoFullLayout;
    public final NoScrollWebView webView;
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind. The root comes first, and the remaining arguments
     * follow the declaration order of the public fields.
     */
    private ActivityArticleWebViewBinding(ConstraintLayout constraintLayout, LayoutArticleBottomViewBinding layoutArticleBottomViewBinding, LayoutArticleCommentViewBinding layoutArticleCommentViewBinding, LayoutArticleLikeBinding layoutArticleLikeBinding, XRefreshLayout xRefreshLayout, NestRecyclerView nestRecyclerView, SuperLikeLayout superLikeLayout, NestedScrollView nestedScrollView, TopBarBinding topBarBinding, FrameLayout frameLayout, NoScrollWebView noScrollWebView) {
        this.rootView = constraintLayout;
        this.layoutArticleBottomView = layoutArticleBottomViewBinding;
        this.layoutArticleCommentView = layoutArticleCommentViewBinding;
        this.layoutArticleLike = layoutArticleLikeBinding;
        this.refreshView = xRefreshLayout;
        this.rvComment = nestRecyclerView;
        this.superLikeLayout = superLikeLayout;
        this.svContent = nestedScrollView;
        this.topBarView = topBarBinding;
        this.videoFullLayout = frameLayout;
        this.webView = noScrollWebView;
    }

    public static ActivityArticleWebViewBinding bind(View view) {
        int id = R.id.layout_article_bottom_view;
        View bottomView = ViewBindings.findChildViewById(view, id);
        if (bottomView != null) {
            // The nested binding is built as soon as its view is found, before later ids are
            // checked. Any failure inside the nested bind therefore surfaces ahead of a missing
            // refresh_view or web view.
            LayoutArticleBottomViewBinding bottomViewBinding = LayoutArticleBottomViewBinding.bind(bottomView);
            id = R.id.layout_article_comment_view;
            View commentView = ViewBindings.findChildViewById(view, id);
            if (commentView != null) {
                LayoutArticleCommentViewBinding commentViewBinding = LayoutArticleCommentViewBinding.bind(commentView);
                id = R.id.layout_article_like;
                View likeView = ViewBindings.findChildViewById(view, id);
                if (likeView != null) {
                    LayoutArticleLikeBinding likeBinding = LayoutArticleLikeBinding.bind(likeView);
                    id = R.id.refresh_view;
                    XRefreshLayout xRefreshLayout = (XRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (xRefreshLayout != null) {
                        id = R.id.rv_comment;
                        NestRecyclerView nestRecyclerView = (NestRecyclerView) ViewBindings.findChildViewById(view, id);
                        if (nestRecyclerView != null) {
                            id = R.id.super_like_layout;
                            SuperLikeLayout superLikeLayout = (SuperLikeLayout) ViewBindings.findChildViewById(view, id);
                            if (superLikeLayout != null) {
                                id = R.id.sv_content;
                                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                                if (nestedScrollView != null) {
                                    id = R.id.top_bar_view;
                                    View topBar = ViewBindings.findChildViewById(view, id);
                                    if (topBar != null) {
                                        // TopBarBinding comes from the topbar package rather than
                                        // this one, but it is bound the same way as the other
                                        // included layouts.
                                        TopBarBinding topBarBinding = TopBarBinding.bind(topBar);
                                        id = R.id.video_full_layout;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (frameLayout != null) {
                                            id = R.id.webView;
                                            NoScrollWebView noScrollWebView = (NoScrollWebView) ViewBindings.findChildViewById(view, id);
                                            if (noScrollWebView != null) {
                                                // The root is cast only here, after all lookups
                                                // succeed, so a root of the wrong type is reported
                                                // only when every child exists.
                                                return new ActivityArticleWebViewBinding((ConstraintLayout) view, bottomViewBinding, commentViewBinding, likeBinding, xRefreshLayout, nestRecyclerView, superLikeLayout, nestedScrollView, topBarBinding, frameLayout, noScrollWebView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first id whose lookup returned null. For example, if
        // layout_article_like is absent, the message names that resource and no later lookup runs.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityArticleWebViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityArticleWebViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the returned View equal to
        // the layout root, which bind needs. When attachToParent is true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_article_web_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
