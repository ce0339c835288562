/*
 * Binds the views of the article bottom bar layout: a root ConstraintLayout holding a comment
 * icon, a comment count text, an input text, and like and share icons. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind on a view
 * they already hold. bind looks up each child by ID and fails on the first one that is absent. The
 * public fields are set once in the constructor, so a binding that was built has every field
 * non-null.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutArticleBottomViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView tvBottomComment;
    public final TextView tvBottomCommentCount;
    public final TextView tvBottomInput;
    public final ImageView tvBottomLike;
    public final ImageView tvBottomShare;

    private LayoutArticleBottomViewBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.tvBottomComment = imageView;
        this.tvBottomCommentCount = textView;
        this.tvBottomInput = textView2;
        this.tvBottomLike = imageView2;
        this.tvBottomShare = imageView3;
    }

    public static LayoutArticleBottomViewBinding bind(View view) {
        // id is reassigned before every lookup. If any lookup returns null, the exception at the
        // end then names the ID that was actually missing, not the first ID in the chain.
        int id = R.id.tv_bottom_comment;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_bottom_comment_count;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_bottom_input;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = R.id.tv_bottom_like;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.tv_bottom_share;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            // The bound view itself is cast to be the root, so bind throws
                            // ClassCastException when it is given a view of another type.
                            return new LayoutArticleBottomViewBinding((ConstraintLayout) view, imageView, textView, textView2, imageView2, imageView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutArticleBottomViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutArticleBottomViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToRoot false so the call returns the layout's own root rather than
        // the parent; a non-null viewGroup still supplies layout params. When attachToParent is
        // true, viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.layout_article_bottom_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
