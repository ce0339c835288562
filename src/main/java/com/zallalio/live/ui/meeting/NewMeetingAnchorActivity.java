/*
 * Meeting screen opened as host: the shared base gets the MEETING_HOST role and is told to create
 * the room.
 */
package com.zallalio.live.ui.meeting;

import com.zallalio.live.ui.meeting.role.MeetingRole;

public class NewMeetingAnchorActivity extends BaseAtomicMeetingActivity {

    @Override
    protected MeetingRole defaultRole() {
        return MeetingRole.MEETING_HOST;
    }

    @Override
    protected boolean shouldCreateRoom() {
        return true;
    }
}
