/*
 * Binds activity_learning_meeting to a LinearLayout root holding a FrameLayout container, a
 * SlidingTabLayout and a ViewPager. Both inflate overloads lead into bind, which finds the three
 * children in order and fails with the first absent id. The binding only exposes the views and
 * does not connect the tab strip to the pager, which is left to callers.
 */
package com.fentedor.mediclientcbd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLearningMeetingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout containerVideo;

    @NonNull
    public final SlidingTabLayout tab;

    @NonNull
    public final ViewPager viewPager;

    private ActivityLearningMeetingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout containerVideo, @NonNull SlidingTabLayout tab,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.containerVideo = containerVideo;
        this.tab = tab;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLearningMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLearningMeetingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. With attachToRoot true, inflate would return
        // parent instead of the layout root, and bind would then cast parent to LinearLayout.
        View root = inflater.inflate(R.layout.activity_learning_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLearningMeetingBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.container_video;
            FrameLayout containerVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerVideo == null) {
                break missingId;
            }

            id = R.id.tab;
            SlidingTabLayout tab = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast holds only if the layout's top element is a LinearLayout; getRoot
            // later returns this same instance typed as LinearLayout.
            return new ActivityLearningMeetingBinding((LinearLayout) rootView, containerVideo, tab,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
