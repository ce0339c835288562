/*
 * Binds the mention-member list layout: activity_select_mention_member_list is inflated, and a
 * search EditText and an IndexableLayout are found by id and kept with the LinearLayout root. Both
 * inflate overloads lead into bind, which builds the object only when both views exist and
 * otherwise throws a NullPointerException naming the missing id.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.fentedor.mediclientcbd.R;

import me.yokeyword.indexablerv.IndexableLayout;

public final class ActivitySelectMentionMemberListBinding {
    private final LinearLayout rootView;

    public final EditText edtSearch;

    public final IndexableLayout indexableLayout;

    private ActivitySelectMentionMemberListBinding(LinearLayout rootView, EditText edtSearch,
                                                   IndexableLayout indexableLayout) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.indexableLayout = indexableLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySelectMentionMemberListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false during inflation, so parent only supplies layout params; with
     * attachToParent true the view is added afterwards, and a null parent then throws.
     */
    public static ActivitySelectMentionMemberListBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_mention_member_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectMentionMemberListBinding bind(View rootView) {
        // Set before each lookup so that after a break it still holds the first id that returned
        // null.
        int id;
        missingId:
        {
            id = R.id.edt_search;
            EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.indexableLayout;
            IndexableLayout indexableLayout = ViewBindings.findChildViewById(rootView, id);
            if (indexableLayout == null) {
                break missingId;
            }

            // Reached only when both views were found; the root must be a LinearLayout for this
            // cast to pass.
            return new ActivitySelectMentionMemberListBinding((LinearLayout) rootView, edtSearch,
                    indexableLayout);
        }
        // Example: if edt_search is missing, indexableLayout is never searched and the message
        // ends with edt_search's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
