/*
 * Holds typed references to the item_select_medicine row, which is a LinearLayout root with eleven
 * children: three ImageViews, one plain View and seven TextViews. Either inflate overload builds
 * the view tree and passes it to bind. bind looks up every child by ID and only then calls the
 * private constructor. bind can also be called on its own for a tree inflated elsewhere. All
 * fields are final, so a binding always describes the single tree it was built from.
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
import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

public final class ItemSelectMedicineBinding {
    @NonNull
    public final ImageView ivCountAdd;
    @NonNull
    public final ImageView ivCountReduce;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final View lineBottom;
    /**
     * Kept private; callers reach it through getRootView, or through getRoot typed as a plain
     * View.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvContrast;
    @NonNull
    public final TextView tvDistributor;
    @NonNull
    public final TextView tvField1;
    @NonNull
    public final TextView tvField2;
    @NonNull
    public final TextView tvField3;
    @NonNull
    public final TextView tvField4;
    @NonNull
    public final TextView tvSelectCount;

    private ItemSelectMedicineBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
        this.rootView = linearLayout;
        this.ivCountAdd = imageView;
        this.ivCountReduce = imageView2;
        this.ivIcon = imageView3;
        this.lineBottom = view;
        this.tvContrast = textView;
        this.tvDistributor = textView2;
        this.tvField1 = textView3;
        this.tvField2 = textView4;
        this.tvField3 = textView5;
        this.tvField4 = textView6;
        this.tvSelectCount = textView7;
    }

    /**
     * Looks up the children in a fixed order and stops at the first one that is absent, so later
     * IDs are never checked once one fails; the root itself is cast, not looked up.
     */
    @NonNull
    public static ItemSelectMedicineBinding bind(@NonNull View view) {
        View view2;
        // i always holds the ID of the lookup in progress, so the exception at the end names
        // exactly the view that was missing; for example, if tv_field2 is absent, i is
        // R.id.tv_field2 when control falls through and its resource name goes into the message.
        int i = R.id.iv_count_add;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.iv_count_reduce;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.iv_icon;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                // line_bottom is looked up inside the condition, and i is assigned before the
                // lookup, so a missing line_bottom is still the ID reported; it is kept as a plain
                // View and needs no cast.
                if (imageView3 != null && (view2 = ViewBindings.findChildViewById(view, (i = R.id.line_bottom))) != null) {
                    i = R.id.tv_contrast;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = R.id.tv_distributor;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = R.id.tv_field1;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = R.id.tv_field2;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = R.id.tv_field3;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = R.id.tv_field4;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView6 != null) {
                                            i = R.id.tv_select_count;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView7 != null) {
                                                // The root must be a LinearLayout; any other root
                                                // type fails this cast with a ClassCastException.
                                                return new ItemSelectMedicineBinding((LinearLayout) view, imageView, imageView2, imageView3, view2, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
     * and the result is left detached.
     */
    @NonNull
    public static ItemSelectMedicineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    /**
     * z asks for the new root to be added to viewGroup; when z is true viewGroup must be non-null,
     * or addView throws a NullPointerException.
     */
    @NonNull
    public static ItemSelectMedicineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here so inflate returns the new root rather than the
        // parent, which is what bind needs; the parent, when given, only supplies layout params,
        // and attaching is left to the addView below.
        View inflate = layoutInflater.inflate(R.layout.item_select_medicine, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
