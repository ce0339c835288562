/*
 * Binds the select-customers layout: activity_select_customers is inflated over a RelativeLayout
 * root, and eight required entries are stored, seven as views and one as the TopBarBinding of an
 * included title bar. The entries are a confirm button, an IndexableLayout list, a select-all row
 * with its check image, a selected-count row with its number text, and a status text. Each inflate
 * overload calls bind, which looks up ids in order and throws on the first one it cannot find.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;

import topbar.TopBarBinding;

import me.yokeyword.indexablerv.IndexableLayout;

public final class ActivitySelectCustomersBinding {
    /**
     * Unlike most sibling screens the root here is a RelativeLayout; bind casts the view it is
     * given to this type.
     */
    private final RelativeLayout rootView;

    public final StateButton btnConfirm;

    /**
     * Holds a nested binding, not a view, so callers reach the title bar's own children through
     * this object.
     */
    public final TopBarBinding inTitle;

    public final IndexableLayout indexableLayout;

    public final ImageView ivCheckAll;

    public final LinearLayout llSelectAll;

    public final LinearLayout selectCountLl;

    public final TextView tvSelectNum;

    public final TextView tvStatus;

    private ActivitySelectCustomersBinding(RelativeLayout rootView, StateButton btnConfirm,
                                           TopBarBinding inTitle, IndexableLayout indexableLayout, ImageView ivCheckAll,
                                           LinearLayout llSelectAll, LinearLayout selectCountLl, TextView tvSelectNum,
                                           TextView tvStatus) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.inTitle = inTitle;
        this.indexableLayout = indexableLayout;
        this.ivCheckAll = ivCheckAll;
        this.llSelectAll = llSelectAll;
        this.selectCountLl = selectCountLl;
        this.tvSelectNum = tvSelectNum;
        this.tvStatus = tvStatus;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectCustomersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySelectCustomersBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot stays false during inflation; the view is added to parent only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_select_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectCustomersBinding bind(View rootView) {
        // Tracks the id under lookup so the error after a break can name the first view that was
        // missing.
        int id;
        missingId:
        {
            id = R.id.btn_confirm;
            StateButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.in_title;
            // The included layout is found as a plain View because only its id is checked here;
            // its inner views are resolved by TopBarBinding.bind on the next step.
            View inTitle = ViewBindings.findChildViewById(rootView, id);
            if (inTitle == null) {
                break missingId;
            }
            // Runs before the remaining ids are checked, so anything TopBarBinding.bind throws
            // leaves this method right away, ahead of any missing-id error for the later views.
            TopBarBinding binding_inTitle = TopBarBinding.bind(inTitle);

            id = R.id.indexableLayout;
            IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
            if (indexableLayout == null) {
                break missingId;
            }

            id = R.id.iv_checkAll;
            ImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckAll == null) {
                break missingId;
            }

            id = R.id.ll_selectAll;
            LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (llSelectAll == null) {
                break missingId;
            }

            id = R.id.select_count_ll;
            LinearLayout selectCountLl = ViewBindings.findChildViewById(rootView, id);
            if (selectCountLl == null) {
                break missingId;
            }

            id = R.id.tv_select_num;
            TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectNum == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // All eight lookups succeeded at this point; the title bar is passed as its binding
            // object rather than as the raw included view.
            return new ActivitySelectCustomersBinding((RelativeLayout) rootView, btnConfirm,
                    binding_inTitle, indexableLayout, ivCheckAll, llSelectAll, selectCountLl,
                    tvSelectNum, tvStatus);
        }
        // Example: with tv_status absent, every earlier lookup succeeds, id ends as
        // R.id.tv_status, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
