/*
 * Binds the views of one list row. bind looks up six child views by resource ID under a
 * LinearLayout root and packs them into a holder whose view references cannot be reassigned. Both
 * inflate overloads build the row from its layout and then pass it through bind. Callers reach the
 * widgets through the public final fields and the row itself through getRoot. No state is shared
 * beyond the references captured at construction.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;

public final class ItemFoundRecommendDocListLayoutBinding {
    public final ImageView ivCheck;
    public final CircleImageView ivPortrait;
    public final TextView tvHospitalName;
    public final TextView tvName;
    public final TextView tvSpecialty;
    public final TextView tvTitleType;
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemFoundRecommendDocListLayoutBinding(LinearLayout linearLayout, ImageView imageView, CircleImageView circleImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.ivCheck = imageView;
        this.ivPortrait = circleImageView;
        this.tvHospitalName = textView;
        this.tvName = textView2;
        this.tvSpecialty = textView3;
        this.tvTitleType = textView4;
    }

    public static ItemFoundRecommendDocListLayoutBinding bind(View view) {
        // i always holds the ID being searched. When a lookup returns null, the nested ifs fall
        // through to the throw with i still set, so the message names the first missing view. For
        // example, if tv_name is missing after the first three were found, the message names
        // tv_name, and the later IDs are never searched.
        int i = R.id.iv_check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_portrait;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
            if (circleImageView != null) {
                i = R.id.tv_hospitalName;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    i = R.id.tv_name;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        i = R.id.tv_specialty;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView3 != null) {
                            i = R.id.tv_titleType;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView4 != null) {
                                return new ItemFoundRecommendDocListLayoutBinding((LinearLayout) view, imageView, circleImageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ItemFoundRecommendDocListLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemFoundRecommendDocListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout parameters for the root,
        // while attachToRoot stays false. Attaching is done by addView below, which needs a
        // non-null viewGroup whenever z is true.
        View inflate = layoutInflater.inflate(R.layout.item_found_recommend_doc_list_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
