/*
 * Finds tv_message inside the given root view, stores it in the profile fragment's field, and sets
 * that field back to null on unbind.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentedor.mediclientcbd.R;

public class LearningMeetingProfileFragment_ViewBinding implements Unbinder {
    private LearningMeetingProfileFragment target;

    public LearningMeetingProfileFragment_ViewBinding(LearningMeetingProfileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if tv_message is absent from source or is not a TextView.
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        LearningMeetingProfileFragment target = this.target;
        // A second unbind call fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessage = null;
    }
}
