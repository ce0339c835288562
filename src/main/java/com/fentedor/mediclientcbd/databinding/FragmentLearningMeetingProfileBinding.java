/*
 * Wraps a layout whose LinearLayout root holds one TextView, which bind finds and keeps in
 * tvMessage. The inflate overloads build the layout and then bind it.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLearningMeetingProfileBinding {
    private final LinearLayout rootView;
    public final TextView tvMessage;

    private FragmentLearningMeetingProfileBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.tvMessage = textView;
    }

    public static FragmentLearningMeetingProfileBinding bind(View view) {
        // findChildViewById returns null when no descendant has the id. Because this is the only
        // lookup, the exception can name R.id.tv_message directly without a tracking variable.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
        if (textView != null) {
            return new FragmentLearningMeetingProfileBinding((LinearLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_message)));
    }

    public static FragmentLearningMeetingProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentLearningMeetingProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. Adding it
        // by hand when z is true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_learning_meeting_profile, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }
}
