/*
 * Binds the item_notice_list row, a LinearLayout root with four required TextViews, to typed
 * fields. bind looks the four up in a fixed order and constructs the binding only when all exist.
 * The inflate overloads inflate the layout, optionally add it to a parent, and then call bind.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemNoticeListBinding {
    private final LinearLayout rootView;
    public final TextView tvNoticeContent;
    public final TextView tvNoticeFrom;
    public final TextView tvNoticeTime;
    public final TextView tvNoticeTitle;

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private ItemNoticeListBinding(LinearLayout rootView, TextView tvNoticeContent, TextView tvNoticeFrom, TextView tvNoticeTime, TextView tvNoticeTitle) {
        this.rootView = rootView;
        this.tvNoticeContent = tvNoticeContent;
        this.tvNoticeFrom = tvNoticeFrom;
        this.tvNoticeTime = tvNoticeTime;
        this.tvNoticeTitle = tvNoticeTitle;
    }

    public static ItemNoticeListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, because the inflater never attaches and
     * parent.addView does it instead.
     */
    public static ItemNoticeListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notice_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNoticeListBinding bind(View rootView) {
        // id is advanced before each lookup, so when one returns null the exception can name the
        // missing view. If tv_notice_time is absent, for example, the first two checks pass and id
        // is R.id.tv_notice_time when the nested checks fall through.
        int id = R.id.tv_notice_content;
        TextView tvNoticeContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_notice_content);
        if (tvNoticeContent != null) {
            id = R.id.tv_notice_from;
            TextView tvNoticeFrom = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_notice_from);
            if (tvNoticeFrom != null) {
                id = R.id.tv_notice_time;
                TextView tvNoticeTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_notice_time);
                if (tvNoticeTime != null) {
                    id = R.id.tv_notice_title;
                    TextView tvNoticeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_notice_title);
                    if (tvNoticeTitle != null) {
                        // Each view is only cast, not checked by type, so a view of another class
                        // at one of these ids throws ClassCastException. So does a root that is
                        // not a LinearLayout.
                        return new ItemNoticeListBinding((LinearLayout) rootView, tvNoticeContent, tvNoticeFrom, tvNoticeTime, tvNoticeTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
