/*
 * Binds the simple issue item, a LinearLayout row with a portrait image, a date text and a name
 * text, to typed fields. inflate builds the layout and calls bind, which checks portrait, date and
 * name in that order and throws naming the first one missing. getRoot returns the row itself.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemIssueSimpleBinding {

    public final ImageView ivPortrait;

    private final LinearLayout rootView;

    public final TextView tvDate;

    public final TextView tvName;

    private ItemIssueSimpleBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.ivPortrait = imageView;
        this.tvDate = textView;
        this.tvName = textView2;
    }

    /**
     * With the portrait and date present but tv_name missing, id was last set to tv_name, so that
     * resource name goes into the exception. A missing portrait stops the method before the other
     * two are looked up.
     */
    public static ItemIssueSimpleBinding bind(View view) {
        int id = R.id.iv_portrait;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.tv_date;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.tv_name;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new ItemIssueSimpleBinding((LinearLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is passed, so the item root's layout attributes have no container to resolve
     * against until the view is added somewhere.
     */
    public static ItemIssueSimpleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemIssueSimpleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_issue_simple, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
