package com.fentedor.mediclientcbd.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.fentedor.chat.helper.AVChatHelper;
import com.fentedor.chat.meeting.VideoMeetingActivity;
import com.fentedor.chat.widget.ScrollViewPager;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.chat.ChatTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The NetEase video meeting as AVChatHelper opens it: a room id opens it with its message tab; none opens nothing. */
public class VideoMeetingTest extends ChatTestBase {

    @Test
    public void opensWithMessageTabOnlyForARoomId() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AVChatHelper.startVideoMeeting(from, "");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("房间id不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        AVChatHelper.startVideoMeeting(from, "room-7");
        VideoMeetingActivity meeting = Screens.follow(VideoMeetingActivity.class);
        TabLayout tabs = meeting.findViewById(com.fentedor.chat.R.id.mTabLayout);
        assertEquals("交流区", ((TextView) tabs.getTabAt(1).getCustomView()).getText().toString());
        ScrollViewPager pager = meeting.findViewById(com.fentedor.chat.R.id.viewpager);
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof MeetingMessageFragment);
    }
}
