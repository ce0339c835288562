/*
 * Binds the article comment input layout: a root ConstraintLayout holding an edit field and a
 * submit text view. Both inflate overloads inflate the layout detached and pass the result to
 * bind. bind resolves the two children by ID in order and throws, naming the first one missing.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutArticleCommentViewBinding {
    private final ConstraintLayout rootView;
    public final EditText edtComment;
    public final TextView tvCommentSubmit;

    private LayoutArticleCommentViewBinding(ConstraintLayout constraintLayout, EditText editText, TextView textView) {
        this.rootView = constraintLayout;
        this.edtComment = editText;
        this.tvCommentSubmit = textView;
    }

    public static LayoutArticleCommentViewBinding bind(View view) {
        // The edit field is looked up first. If it is absent, the submit view is never searched
        // for and the message names edt_comment.
        int id = R.id.edt_comment;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.tv_comment_submit;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                return new LayoutArticleCommentViewBinding((ConstraintLayout) view, editText, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutArticleCommentViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LayoutArticleCommentViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached and added by hand only when attachToParent is true,
        // which needs a non-null viewGroup. The one-argument inflate passes null and false.
        View inflate = layoutInflater.inflate(R.layout.layout_article_comment_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }
}
