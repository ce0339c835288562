/*
 * Meeting screen opened as attendee: the shared base gets the ATTENDEE role and is told not to
 * create a room.
 */
package com.zallalio.live.ui.meeting;

import com.zallalio.live.ui.meeting.role.MeetingRole;

public class NewMeetingAudienceActivity extends BaseAtomicMeetingActivity {

    @Override
    protected MeetingRole defaultRole() {
        return MeetingRole.ATTENDEE;
    }

    @Override
    protected boolean shouldCreateRoom() {
        return false;
    }
}
