/*
 * Looks up the video container, tab strip and view pager by id and stores them in the room
 * activity's fields. unbind sets those fields back to null.
 */
package com.fentedor.mediclientcbd.ui.meeting;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fentedor.mediclientcbd.R;

public class LearningMeetingRoomActivity_ViewBinding implements Unbinder {
    private LearningMeetingRoomActivity target;

    public LearningMeetingRoomActivity_ViewBinding(LearningMeetingRoomActivity target) {
        // With no root view given, the activity window's decor view is searched, so the content
        // layout must already be in the window.
        this(target, target.getWindow().getDecorView());
    }

    public LearningMeetingRoomActivity_ViewBinding(LearningMeetingRoomActivity target, View source) {
        this.target = target;

        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'mFrameLayout'", FrameLayout.class);
        // Each lookup throws if the id is missing or the view has another type, for example if tab
        // is not a SlidingTabLayout.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LearningMeetingRoomActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null before clearing
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
